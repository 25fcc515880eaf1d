package unnamed;

public class ReferenceImpl extends CallableRef {
    // the last argument is 0 for a ClassType owner and 1 otherwise
    public ReferenceImpl(int flags, DeclarationContainer owner, String name, String signature) {
        // The owner must be a ClassBasedContainer or the cast throws. The receiver here is always
        // NO_RECEIVER.
        super(flags, ReceiverMarker.NO_RECEIVER, ((ClassBasedContainer) owner).getOwnerClass(), name, signature, (owner instanceof ClassType) ? 0 : 1);
    }

    public ReferenceImpl(int flags, Class<?> ownerClass, String name, String signature, int extraFlags) {
        super(flags, ReceiverMarker.NO_RECEIVER, ownerClass, name, signature, extraFlags);
    }

    /**
     * Only this constructor accepts a receiver other than NO_RECEIVER.
     */
    public ReferenceImpl(int flags, Object receiver, Class<?> ownerClass, String name, String signature, int extraFlags) {
        super(flags, receiver, ownerClass, name, signature, extraFlags);
    }
}
