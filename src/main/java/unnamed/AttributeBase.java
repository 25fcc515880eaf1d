package unnamed;

/**
 * An attribute of a type that can be merged with or intersected with another of its class.
 */
public abstract class AttributeBase<T> {
    public abstract T merge(AttributeBase<?> other);

    public abstract T intersect(AttributeBase<?> other);

    public abstract ClassDescriptor<? extends T> getTypeClass();
}
