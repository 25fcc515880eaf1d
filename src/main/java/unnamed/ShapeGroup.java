package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Names a group of child content models with a closed flag; toContent turns it into a
 * ShapeGroupContent, and toString lists the name and each child.
 */
public final class ShapeGroup implements ContentModel {
    public final String name;
    public final List<ContentModel> shapes;
    public final boolean closed;

    public ShapeGroup(String name, List<ContentModel> shapes, boolean closed) {
        this.name = name;
        this.shapes = shapes;
        this.closed = closed;
    }

    @Override
    public final String toString() {
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + "}";
    }

    @Override
    public final Content toContent(AnimatedDrawable animatableDrawable, ShapeLayer ShapeLayer, BaseContent ShapeGroup) {
        // Arguments are reordered: the parent BaseContent goes second and this model third, ahead
        // of the layer.
        return new ShapeGroupContent(animatableDrawable, ShapeGroup, this, ShapeLayer);
    }
}
