package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/** A task in a coroutine context that may be cancelled, with the exception it was cancelled with. */
interface CancellableTask : CoroutineContext.Element {
    val isCancelled: Boolean

    fun cancellationException(): CancellationException

    class Key private constructor() : CoroutineContext.Key<CancellableTask> {
        companion object {
            @JvmField
            val INSTANCE = Key()
        }
    }
}
