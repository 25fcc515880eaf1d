package unnamed;

/**
 * An element with a geometry.
 */
public interface Element {
    Geometry getGeometry();
}
