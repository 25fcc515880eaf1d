package unnamed;

/**
 * A type given as input (to a map registry, an element, a message).
 */
public interface InputType {
}
