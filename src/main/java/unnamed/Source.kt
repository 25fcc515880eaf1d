/*
 * A factory whose create returns a Resource with any type argument.
 */
package unnamed

interface Source {
    fun create(): Resource<*>
}
