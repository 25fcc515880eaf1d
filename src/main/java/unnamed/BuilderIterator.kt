package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The block a BlockIterable runs: it yields items into its BuilderIterator. */
typealias Block = suspend BuilderIterator<Any>.() -> Unit

/**
 * Iterator driven by a coroutine: hasNext() resumes the block until it yields an item or ends.
 */
class BuilderIterator<T> : Iterator<T>, Continuation<Unit> {
    private var ready = false
    private var done = false
    private var nextValue: T? = null

    @JvmField
    var nextStep: Continuation<Unit>? = null

    override fun hasNext(): Boolean {
        while (!ready && !done) {
            val step = nextStep ?: throw IllegalStateException("No step to resume")
            nextStep = null
            step.resumeWith(Result.success(Unit))
        }
        return ready
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        return nextValue as T
    }

    suspend fun yield(value: T) {
        nextValue = value
        ready = true
        return suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            COROUTINE_SUSPENDED
        }
    }

    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        done = true
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
