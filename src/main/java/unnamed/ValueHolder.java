package unnamed;

public final class ValueHolder<T> {

    public T value;
    public ErrorException parent;

    /**
     * This holder carries an error, and its value stays null.
     */
    public ValueHolder(ErrorException parent) {
        this.parent = parent;
    }

    public ValueHolder(T value) {
        this.value = value;
    }

    public ValueHolder() {
    }

    // The argument is ignored; the holder starts empty.
    public ValueHolder(int unused) {
    }

    public static final class Builder<T> {
        public ValueHolder<T> target;
        // Callers also read the built holder as holder or value; all three are the same object.
        public ValueHolder<T> holder;
        public ValueHolder<T> value;
    }

    /**
     * The builder starts with an empty holder whose value and parent are null.
     */
    public static <T> Builder<T> builder() {
        Builder<T> builder = new Builder<T>();
        builder.target = new ValueHolder<T>();
        builder.holder = builder.target;
        builder.value = builder.target;
        return builder;
    }

    public static <T> Builder<T> empty() {
        return builder();
    }

}
