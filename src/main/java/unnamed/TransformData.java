package unnamed;

/**
 * An animatable transform of a shape.
 */
public class TransformData {
}
