package unnamed;

/**
 * A request to resolve.
 */
public interface Request {
}
