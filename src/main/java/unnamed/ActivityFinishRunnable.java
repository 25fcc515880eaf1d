package unnamed;

import android.app.Activity;

/**
 * Finishes the activity from the view queue.
 */
public final class ActivityFinishRunnable implements Runnable {
    public final Activity activity;

    public ActivityFinishRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
