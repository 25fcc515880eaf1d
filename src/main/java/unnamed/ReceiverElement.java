package unnamed;

/**
 * A receiver parameter of a member.
 */
public interface ReceiverElement {
}
