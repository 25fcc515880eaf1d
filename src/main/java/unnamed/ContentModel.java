package unnamed;

import androidx.annotation.Nullable;

/**
 * A content model that builds its content for a layer.
 */
public interface ContentModel {
    @Nullable
    Content toContent(AnimatedDrawable drawable, ShapeLayer composition, BaseContent layer);
}
