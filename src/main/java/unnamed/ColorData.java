package unnamed;

/**
 * An animatable colour of a shape.
 */
public class ColorData {
}
