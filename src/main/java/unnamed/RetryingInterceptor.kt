/*
 * Loops until the call produces a response. Each pass checks for cancellation, lets an attempt
 * that isn't ready plan its next step, and queues any planned attempt before looping again.
 * Otherwise it returns the current attempt's response.
 */
package unnamed

import java.io.IOException
import okhttp3.Response

class RetryingInterceptor(
    call: DefaultCall,
) : Interceptor {

    @JvmField
    val call: Call = call

    override fun getCall() = call

    override fun intercept(): Response {
        var followUpsException: IOException? = null

         forever@while (true) {

             if (call.isCanceled()) throw IOException("Canceled")

             try {
                 val currentAttempt = call.currentAttempt()
                 if (!currentAttempt.isReady) {
                     var nextStep = currentAttempt.nextStep()
                     // The fallback is tried only when the planned step holds neither a next
                     // attempt nor a failure.
                     if (nextStep.success == null && nextStep.failure == null) {
                         nextStep = currentAttempt.fallback()
                     }
                     val nextAttempt = nextStep.success
                     val failure = nextStep.failure
                     if (failure != null) throw failure
                     if (nextAttempt != null) {
                         call.routeQueue().addFirst(nextAttempt)
                         continue@forever
                     }
                 }

                 return currentAttempt.response()
             } catch (e: IOException) {
                 // The first IOException stays the thrown one, and later ones are attached to it
                 // as suppressed.
                 if (followUpsException == null) {
                     followUpsException = e
                 } else {
                     followUpsException.addSuppressed(e)
                 }
                 // The collected exception is rethrown once the call declines to retry, ending the
                 // loop.
                 if (!call.retryAfterFailure(null)) throw followUpsException!!
             }
        }
    }

}
