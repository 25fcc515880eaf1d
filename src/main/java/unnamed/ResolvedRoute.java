package unnamed;

/**
 * A route that has been resolved.
 */
public interface ResolvedRoute extends Route {
}
