package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Thread helpers of the custom ad adapters.
 */
public final class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    // Runs at once on the main thread, else posts there.
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    // Records that the adapter with this key has run once in this install.
    public static void saveSampledKey(Context context, String key) {
        context.getSharedPreferences("ad_sampled_keys", Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
    }
}
