package unnamed;

/**
 * A Resource holding a reference to one loaded object (a Drawable for the resource decoder).
 */
public abstract class ResourceReference<T> implements Resource<T> {
    protected final T value;

    public ResourceReference(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
