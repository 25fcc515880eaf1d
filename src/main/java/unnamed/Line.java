package unnamed;

/**
 * A straight line geometry.
 */
public interface Line extends Geometry {
}
