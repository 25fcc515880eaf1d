package unnamed;

/**
 * A type parameter of a class: its owner, variance, name and position.
 */
public final class TypeParameterDescriptorImpl {
    public final ClassDescriptorImpl owner;
    public final Variance variance;
    public final Name name;
    public final int index;
    public final Visibility visibility;

    private TypeParameterDescriptorImpl(ClassDescriptorImpl owner, Variance variance, Name name, int index, Visibility visibility) {
        this.owner = owner;
        this.variance = variance;
        this.name = name;
        this.index = index;
        this.visibility = visibility;
    }

    public static TypeParameterDescriptorImpl create(ClassDescriptorImpl owner, Variance variance, Name name, int index, Visibility visibility) {
        return new TypeParameterDescriptorImpl(owner, variance, name, index, visibility);
    }
}
