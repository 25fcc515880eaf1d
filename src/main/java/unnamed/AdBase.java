package unnamed;

/**
 * A declaration that keeps user data under typed keys.
 */
public interface AdBase {
    /** A key of user data of type V. */
    interface Key<V> {
    }
}
