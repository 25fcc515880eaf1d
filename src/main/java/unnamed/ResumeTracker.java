package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity resumed last, without keeping it alive.
 */
public final class ResumeTracker {
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    public static void trackResume(Activity activity) {
        resumed = new WeakReference<>(activity);
    }
}
