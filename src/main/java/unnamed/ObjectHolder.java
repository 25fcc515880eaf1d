package unnamed;

/**
 * A mutable box shared with a lambda or a collector.
 */
public final class ObjectHolder<T> {
    public T element;
}
