/*
 * Marks a closed channel with an optional cause; offer and convert both yield
 * PermissionUtils3.EMPTY_STATE, while pollResult and get return this instance.
 */
package unnamed

class ClosedChannel<E : Any>(
    @JvmField val cause: Throwable?,
) : SendBase(), Converter<E> {
    override fun onClosed(closed: ClosedChannel<*>) = Unit
    override fun offerResult(): CacheResult = PermissionUtils3.EMPTY_STATE
    override fun completeResume() = Unit
    override val pollResult: Any
        get() = this

    /**
     * The identity hash tells apart closed instances that share a cause.
     */
    override fun toString(): String = "Closed@" + Integer.toHexString(System.identityHashCode(this)) + "[" + cause + "]"
    override fun convert(arg: Any?): CacheResult = PermissionUtils3.EMPTY_STATE
    override fun get(): Any = this
    override fun release() = Unit
}
