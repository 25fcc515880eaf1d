package unnamed

/**
 * A send waiting in a channel: what polling it yields, the state an offer gets, and how it is
 * resumed or told the channel closed.
 */
abstract class SendBase {
    abstract val pollResult: Any

    abstract fun offerResult(): CacheResult

    abstract fun completeResume()

    abstract fun onClosed(closed: ClosedChannel<*>)
}
