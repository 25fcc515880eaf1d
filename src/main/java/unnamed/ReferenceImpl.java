/*
 * FunctionReference subclass whose constructors forward flags, name, signature and owner class to
 * the Kotlin runtime base, with no bound receiver unless one is passed.
 */
package unnamed;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class ReferenceImpl extends FunctionReference {
    // the last argument is 0 for a ClassType owner and 1 otherwise
    public ReferenceImpl(int flags, KDeclarationContainer owner, String name, String signature) {
        // The owner must be a ClassBasedDeclarationContainer, or the cast throws
        // ClassCastException; its Java class becomes the owner class.
        super(flags, NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, (owner instanceof KClass) ? 0 : 1);
    }

    public ReferenceImpl(int flags, Class<?> ownerClass, String name, String signature, int extraFlags) {
        super(flags, NO_RECEIVER, ownerClass, name, signature, extraFlags);
    }

    public ReferenceImpl(int flags, Object receiver, Class<?> ownerClass, String name, String signature, int extraFlags) {
        super(flags, receiver, ownerClass, name, signature, extraFlags);
    }
}
