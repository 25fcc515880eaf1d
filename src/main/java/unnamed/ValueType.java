package unnamed;

/**
 * The type of a declared value.
 */
public interface ValueType {
}
