package unnamed;

/**
 * A callback for a value of type T.
 */
public interface ValueCallback2<T> {
}
