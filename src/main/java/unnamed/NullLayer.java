package unnamed;

/**
 * A layer of the composition built from its model; it draws nothing of its own here.
 */
public class NullLayer extends BaseContent {
    public NullLayer(AnimatedDrawable lottieDrawable, FillModel layerModel) {
        super(lottieDrawable, layerModel);
    }
}
