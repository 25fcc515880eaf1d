package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * The type constructor of a class: its parameters and supertypes.
 */
public final class TypeConstructorImpl {
    public final ClassDescriptorImpl classDescriptor;
    public final List<TypeParameterDescriptorImpl> parameters;
    public final Collection<RequestType> supertypes;
    public final Object storage;

    public TypeConstructorImpl(ClassDescriptorImpl classDescriptor, List<TypeParameterDescriptorImpl> parameters,
            Collection<RequestType> supertypes, Object storage) {
        this.classDescriptor = classDescriptor;
        this.parameters = parameters;
        this.supertypes = supertypes;
        this.storage = storage;
    }
}
