package unnamed;

/**
 * The context a loader works in.
 */
public interface LoaderContext {
}
