package unnamed;

/**
 * A route a resolver picked.
 */
public interface Route {
}
