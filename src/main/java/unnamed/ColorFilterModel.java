package unnamed;

/**
 * A colour filter given with a log entry.
 */
public class ColorFilterModel {
}
