/*
 * Holds the fixed settings of a fill shape and, on request, wraps itself in a ShapeFillContent
 * bound to the given drawable and base content.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

public final class ShapeFill implements Shape {
    public final boolean fillEnabled;
    @Nullable
    public final ColorData color;
    public final Path.FillType fillType;
    public final String name;
    public final boolean reversed;
    @Nullable
    public final TransformData transform;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, @Nullable ColorData color, @Nullable TransformData transform, boolean reversed) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.transform = transform;
        this.reversed = reversed;
    }

    @Override
    public final Content createContent(AnimatedDrawable animatedDrawable, ShapeLayer layer, BaseContent baseContent) {
        // The layer argument goes unused; only the drawable and base content reach the new
        // content.
        return new ShapeFillContent(animatedDrawable, baseContent, this);
    }

    @Override
    public final String toString() {
        // The color is left out of the text, so only the enabled flag is printed.
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }
}
