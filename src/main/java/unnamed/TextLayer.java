package unnamed;

/**
 * A layer of the composition built from its model; it draws nothing of its own here.
 */
public class TextLayer extends BaseContent {
    public TextLayer(AnimatedDrawable lottieDrawable, FillModel layerModel) {
        super(lottieDrawable, layerModel);
    }
}
