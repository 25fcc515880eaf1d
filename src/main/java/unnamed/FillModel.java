package unnamed;

import androidx.annotation.Nullable;

/**
 * The model of one layer of a composition, as parsed from the animation file.
 */
public class FillModel {
    public enum LayerType { PRE_COMP, SOLID, IMAGE, NULL, SHAPE, TEXT, UNKNOWN }

    public enum MatteType { NONE, ADD, INVERT, LUMA, LUMA_INVERTED, UNKNOWN }

    public String name;
    public long id;
    public long parentId = -1;
    public LayerType layerType = LayerType.UNKNOWN;
    public MatteType matteType = MatteType.NONE;
    @Nullable
    public String refId;
    public ShapeLayer composition;
    public float width;
    public float height;
    public int color;
    public float startFrame;
    public float timeStretch = 1f;
    @Nullable
    public TimeRemap timeRemap;
}
