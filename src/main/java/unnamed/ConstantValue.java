package unnamed;

/**
 * A compile-time constant of type T; its type is looked up in a module.
 */
public abstract class ConstantValue<T> {
    public final T value;

    public ConstantValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public abstract RequestType getType(Resource<?> module);
}
