package unnamed;

import java.util.List;

/**
 * The content of a keyframe spec.
 */
public class SpecContent implements Content {
    public final AnimatedDrawable drawable;
    public final BaseContent layer;
    public final KeyframeSpec spec;

    public SpecContent(AnimatedDrawable drawable, BaseContent layer, KeyframeSpec spec) {
        this.drawable = drawable;
        this.layer = layer;
        this.spec = spec;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
