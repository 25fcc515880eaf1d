/*
 * Declares a contract for objects that turn raw data into CacheResult values.
 */
package unnamed

interface Converter<E : Any> {
    fun get(): Any?
    fun convert(rawData: Any?): CacheResult?
    fun release()
}
