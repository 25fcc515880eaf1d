package unnamed;

/**
 * The geometry of an element.
 */
public interface Geometry {
}
