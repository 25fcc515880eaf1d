package unnamed;

import android.graphics.Bitmap;

/**
 * A store of reusable bitmaps (BitmapPool implements it).
 */
public interface BitmapCache {
    void trimMemory(int level);

    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    void clearMemory();

    void put(Bitmap bitmap);

    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);
}
