package unnamed;

/**
 * A shape model that builds its content for a layer.
 */
public interface Shape {
    Content createContent(AnimatedDrawable drawable, ShapeLayer composition, BaseContent layer);
}
