/*
 * Thin static wrappers that each forward their argument to one Android framework call, passing
 * back that call's result where there is one.
 */
package unnamed;

import android.media.PlaybackParams;
import android.os.Debug;
import android.util.ArraySet;
import android.webkit.WebResourceError;

public final class AndroidCompat {
    public static void logErrorCode(final WebResourceError webResourceError) {
        webResourceError.getErrorCode();
    }

    public static void setPlaybackSpeed(final PlaybackParams playbackParams, final float speed) {
        playbackParams.setSpeed(speed);
    }

    public static ArraySet newArraySet() {
        return new ArraySet();
    }

    /**
     * Reads the graphics entry from the memory stats by its string key and returns the string
     * unchanged.
     */
    public static String graphicsMemorySummary(final Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getMemoryStat("summary.graphics");
    }
}
