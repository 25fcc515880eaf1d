package unnamed;

import java.util.List;

/**
 * The content of a shape fill.
 */
public class ShapeFillContent implements Content {
    public final AnimatedDrawable drawable;
    public final BaseContent layer;
    public final ShapeFill fill;

    public ShapeFillContent(AnimatedDrawable drawable, BaseContent layer, ShapeFill fill) {
        this.drawable = drawable;
        this.layer = layer;
        this.fill = fill;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
