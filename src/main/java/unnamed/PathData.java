package unnamed;

/**
 * The data of one path shape.
 */
public class PathData {
}
