/*
 * Invoking it computes a Wrapper of its three fields through the context's storage.
 */
package unnamed

class DeferredCallable(
    val context: ModuleContext,
    val descriptor: DescriptorRef,
    val holder: Holder<CallableDescriptorImpl>
) : Factory(0), NoArgFunction<Any?> {
    override fun invoke(): Any? = run {
        context.storage.manager.storage.compute(Wrapper(context, descriptor, holder))
    }
}
