package unnamed

/** A cold stream of values, sent to a collector when collected. */
interface FlowSource {
    suspend fun collect(collector: ValueCollector)
}

/** Receives the values of a FlowSource. */
interface ValueCollector {
    suspend fun emit(value: Any?)
}

/** Passes values on and records a failure raised downstream, so the caller can tell it from an upstream one. */
class TrackingCollector(
    @JvmField val collector: ValueCollector,
    @JvmField val downstreamError: ObjectHolder<Throwable?>,
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            downstreamError.element = e
            throw e
        }
    }
}
