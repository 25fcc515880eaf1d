package unnamed;

/**
 * One raw element of a string list.
 */
public interface RawString {
}
