package unnamed

class ClosedChannel<E>(
    @JvmField val cause: Throwable?,
) : SendBase(), Converter<E> {
    override fun onClosed(closed: ClosedChannel<*>) = Unit
    override fun offerResult(): CacheResult = EMPTY
    override fun completeResume() = Unit
    /**
     * Polling yields this closed marker itself instead of an element.
     */
    override val pollResult: Any
        get() = this

    /**
     * For example, Closed@1a2b[null] when no cause was given.
     */
    override fun toString(): String = "Closed@" + AdEventListener.hexAddress(this) + "[" + cause + "]"
    override fun convert(arg: Any?): CacheResult = EMPTY
    override fun get(): Any = this
    override fun release() = Unit
}
