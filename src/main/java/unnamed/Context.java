package unnamed;

/**
 * The context a resolve call runs in.
 */
public interface Context {
}
