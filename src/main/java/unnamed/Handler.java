package unnamed;

/**
 * Handles a call (Resolver resolves it).
 */
public interface Handler {
}
