package unnamed;

/**
 * The registry a loader factory may build its loader from.
 */
public interface LoaderRegistry {
}
