package unnamed;

/**
 * A mutable box for one value, filled in after it is made.
 */
public final class Holder<T> {
    public T value;
}
