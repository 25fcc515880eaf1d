package unnamed;

/**
 * Holds one node of type T.
 */
public interface NodeHolder<T> {
}
