package unnamed;

/**
 * A value parameter of a member.
 */
public interface ValueParameter {
}
