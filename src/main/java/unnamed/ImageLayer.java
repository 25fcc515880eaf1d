package unnamed;

/**
 * A layer of the composition built from its model; it draws nothing of its own here.
 */
public class ImageLayer extends BaseContent {
    public ImageLayer(AnimatedDrawable lottieDrawable, FillModel layerModel) {
        super(lottieDrawable, layerModel);
    }
}
