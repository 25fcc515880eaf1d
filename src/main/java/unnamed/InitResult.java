package unnamed;

/**
 * A successful ad SDK init; it carries nothing beyond the signal.
 */
public class InitResult {
}
