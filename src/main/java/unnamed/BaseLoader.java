package unnamed;

/**
 * A loader of declarations.
 */
public interface BaseLoader {
}
