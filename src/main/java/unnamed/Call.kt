package unnamed

import java.io.IOException
import okhttp3.Response

/**
 * A call that tries its planned connection attempts in turn (RetryingInterceptor drives it).
 */
interface Call {
    fun isCanceled(): Boolean

    /** The attempt to try now. */
    fun currentAttempt(): Attempt

    /** Attempts waiting to be tried; the first is tried next. */
    fun routeQueue(): ArrayDeque<Attempt>

    /** Whether another attempt may follow the given failure. */
    fun retryAfterFailure(failure: IOException?): Boolean

    interface Attempt {
        val isReady: Boolean

        fun nextStep(): Step

        fun fallback(): Step

        fun response(): Response
    }

    /** The outcome of one step: a follow-up attempt, a failure, or neither. */
    class Step(@JvmField val success: Attempt?, @JvmField val failure: Throwable?)
}

/** The call an interceptor is built for. */
interface DefaultCall : Call

/** Produces the response of its call. */
interface Interceptor {
    fun getCall(): Call

    fun intercept(): Response
}
