package unnamed;

/**
 * A run of raw bytes of a string list element.
 */
public interface RawBytes {
}
