package unnamed;

/**
 * A reference to a callable declaration, resolved in a module.
 */
public interface DescriptorRef {
    CallableDescriptorImpl resolve(ModuleContext context);
}
