package unnamed;

/**
 * The input of a resolve call.
 */
public interface Input {
}
