package unnamed;

import com.dravator.app.sdk.WADInitListener;
import com.prironia.pflbs.app.activity.splash.SplashActivity;

/**
 * Ad SDK ready: load the splash ad; failed: straight to the main page.
 */
public final class AdInitListener implements WADInitListener {
    public final SplashActivity activity;

    public AdInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        SplashActivity.loadSplashAd(activity);
    }

    @Override
    public void onFailure() {
        activity.goToMainActivity();
    }
}
