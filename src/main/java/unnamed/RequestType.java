package unnamed;

/**
 * A type a request or declaration refers to.
 */
public interface RequestType {
}
