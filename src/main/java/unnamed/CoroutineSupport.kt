package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * Coroutine helpers for the builders here.
 */
object CoroutineSupport {
    /** A not yet started coroutine running [block] on [receiver]; resuming it runs the block. */
    fun <R, T> createUnintercepted(receiver: R, completion: Continuation<T>, block: suspend R.() -> T): Continuation<Unit> =
        block.createCoroutineUnintercepted(receiver, completion)
}
