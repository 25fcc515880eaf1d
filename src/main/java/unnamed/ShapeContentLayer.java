package unnamed;

/**
 * A shape layer of a composition, kept with the composition layer that holds it.
 */
public class ShapeContentLayer extends BaseContent {
    public final ShapeLayer composition;
    public final CompositionLayer compositionLayer;

    public ShapeContentLayer(ShapeLayer composition, AnimatedDrawable lottieDrawable, CompositionLayer compositionLayer, FillModel layerModel) {
        super(lottieDrawable, layerModel);
        this.composition = composition;
        this.compositionLayer = compositionLayer;
    }
}
