/*
 * Reports whether a request's state handle is a ChildHandleNode or Handle.
 */
package unnamed

object CancellableCheck : ((RequestWithState) -> Boolean) {
    override fun invoke(request: RequestWithState): Boolean {
        val any = request.state().handle()
        return any is ChildHandleNode || any is Handle
    }
}
