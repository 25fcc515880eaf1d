package unnamed;

/**
 * Base of the contracts (ExtendedContract adds nothing).
 */
public interface BaseContract {
}
