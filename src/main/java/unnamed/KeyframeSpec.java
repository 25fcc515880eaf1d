/*
 * Immutable description of a named content item with two animatable values, a transform and a
 * hidden flag; toContent turns it into a SpecContent for a drawable and its parent content,
 * passing itself along.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class KeyframeSpec implements ContentModel {

    public final AnimatableValue primaryValue;

    public final AnimatableValue secondaryValue;

    public final TransformSpec transform;

    public final String name;

    public final boolean hidden;

    public KeyframeSpec(String str, AnimatableValue primaryValue, AnimatableValue secondaryValue, TransformSpec transformSpec, boolean z) {
        this.name = str;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.transform = transformSpec;
        this.hidden = z;
    }

    @Override
    @Nullable
    public final Content toContent(AnimatedDrawable animatedDrawable, ShapeLayer shapeLayer, BaseContent baseContent) {
        return new SpecContent(animatedDrawable, baseContent, this);
    }
}
