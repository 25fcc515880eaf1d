package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered with a cache config: when the config is no longer the one in force, its listener is
 * released as activities go away.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final CacheConfig config;

    public LifecycleCallbacks(CacheConfig config) {
        this.config = config;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (CacheConfig.instance != config) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
