/*
 * Glide bitmap transformation that draws a grey copy of the image; all instances are equal, so
 * equals, hashCode and the disk cache key depend only on the fixed ID.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public final class GrayscaleTransformation extends BaseTransformation {

    private static final String ID =
            "jp.wasabeef.glide.transformations.GrayscaleTransformation.1";

    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    // Draws the source through a zero-saturation colour matrix.
    @Override protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size, ignoring outWidth and outHeight, and comes from the
        // pool so a spare bitmap can be reused.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 sets each pixel's colour channels to one luminance value and keeps alpha.
        matrix.setSaturation(0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(bitmap).drawBitmap(toTransform, 0, 0, paint);
        return bitmap;
    }

    @Override public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override public int hashCode() {
        // A constant hash agrees with equals, which treats every instance as equal.
        return -1580689316;
    }

    @Override public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation;
    }

    @NonNull
    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }
}
