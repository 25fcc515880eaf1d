/*
 * Cancel handler that passes the cause, which may be null, directly to the wrapped function.
 */
package unnamed

class InvokeOnCancel(
    @JvmField val handler: (Throwable?) -> Unit,
) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        onCancellation(cause)
    }

    override fun onCancellation(cause: Throwable?) {
        handler.invoke(cause)
    }
}
