package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A whole composition: its layers, precompositions by id and its frame range.
 */
public class ShapeLayer {
    public final List<FillModel> layerModels = new ArrayList<>();
    public final Map<String, List<FillModel>> precomps = new HashMap<>();
    public float frameRate;
    public float startFrame;
    public float endFrame;
}
