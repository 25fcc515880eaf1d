package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of a shape group: one content per shape model of the group.
 */
public class ShapeGroupContent implements Content {
    public final List<Content> contents = new ArrayList<>();
    public final ShapeGroup group;

    public ShapeGroupContent(AnimatedDrawable drawable, BaseContent layer, ShapeGroup group, ShapeLayer composition) {
        this.group = group;
        for (ContentModel model : group.shapes) {
            Content content = model.toContent(drawable, composition, layer);
            if (content != null) {
                contents.add(content);
            }
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
