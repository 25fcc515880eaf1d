package unnamed;

/**
 * The transform of a keyframe spec.
 */
public class TransformSpec {
}
