package unnamed;

/**
 * A deferred resolution: the reference is resolved once and kept in the holder.
 */
public final class Wrapper {
    public final ModuleContext context;
    public final DescriptorRef descriptor;
    public final Holder<CallableDescriptorImpl> holder;

    public Wrapper(ModuleContext context, DescriptorRef descriptor, Holder<CallableDescriptorImpl> holder) {
        this.context = context;
        this.descriptor = descriptor;
        this.holder = holder;
    }

    public CallableDescriptorImpl compute() {
        if (holder.value == null) {
            holder.value = descriptor.resolve(context);
        }
        return holder.value;
    }
}
