/*
 * A BitmapCache that keeps nothing. Each request allocates a fresh Bitmap, a returned bitmap is
 * recycled at once, and trimMemory and clearMemory have nothing to release.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class BitmapPool implements BitmapCache {
    @Override
    public final void trimMemory(int level) {
    }

    @Override
    @NonNull
    public final Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final void clearMemory() {
    }

    @Override
    public void put(Bitmap bitmap) {
        // Recycling frees the pixels, so a caller must not draw or read a bitmap after putting it
        // here.
        bitmap.recycle();
    }

    @Override
    @NonNull
    public final Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
