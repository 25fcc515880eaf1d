package unnamed;

/**
 * A disposable handle of a registration.
 */
public interface Handle {
}
