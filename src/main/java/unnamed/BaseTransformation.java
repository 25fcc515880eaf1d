package unnamed;

/**
 * Base of the bitmap transformations (GrayscaleTransformation): Glide's own BitmapTransformation.
 */
public abstract class BaseTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
}
