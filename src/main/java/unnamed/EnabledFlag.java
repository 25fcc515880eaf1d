package unnamed;

/**
 * Tells whether something is switched on.
 */
public interface EnabledFlag {
    boolean isEnabled();
}
