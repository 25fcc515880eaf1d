package unnamed;

/**
 * A list of elements of type T.
 */
public interface ElementList<T> {
}
