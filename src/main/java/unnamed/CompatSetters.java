/*
 * Static helpers that apply one fixed setting to an image decoder or a bottom app bar.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ImageDecoder;

import com.google.android.material.bottomappbar.BottomAppBar;

public class CompatSetters {
    public static void useSoftwareAllocator(final ImageDecoder imageDecoder) {
        // Makes the decoder allocate decoded pixels in ordinary memory rather than as hardware
        // bitmaps.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void clearShadowColor(final BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
}
