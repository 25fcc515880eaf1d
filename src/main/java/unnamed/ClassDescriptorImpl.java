package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A class declaration being built: set its parts, then its type constructor.
 */
public class ClassDescriptorImpl {
    public final PackageFragment containingDeclaration;
    public final Name name;
    public final Visibility visibility;
    public Modality modality = Modality.FINAL;
    public SourceHolder source;
    public List<TypeParameterDescriptorImpl> typeParameters;
    public TypeConstructorImpl typeConstructor;
    public final Collection<RequestType> supertypes = new ArrayList<>();
    // Where lazily computed parts are kept.
    public final Object storage = new Object();
    // The type of this class with its own type parameters as arguments.
    public final RequestType defaultType = new RequestType() {
        @Override
        public String toString() {
            return name.asString();
        }
    };

    public ClassDescriptorImpl(PackageFragment containingDeclaration, Name name, Visibility visibility) {
        this.containingDeclaration = containingDeclaration;
        this.name = name;
        this.visibility = visibility;
    }
}
