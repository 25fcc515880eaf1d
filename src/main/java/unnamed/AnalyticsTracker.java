package unnamed;

import android.app.Activity;

import com.app.common.data.WCoreData;

import java.util.Map;

/**
 * Screen and event reporting to the analytics platform (Umeng), on when the settings carry an
 * Umeng app key.
 */
public final class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return !WCoreConfigUtil.isBlankOrNull(WCoreData.get().getString("umeng_appkey"));
    }

    @SuppressWarnings("unchecked")
    public void track(Map event) {
        ActivityPauseManager.getInstance().track((Map<String, Object>) event);
    }

    public void onPause(Activity activity) {
        ActivityPauseManager.getInstance().onPause(activity);
    }

    public void onResume(Activity activity) {
        ActivityPauseManager.getInstance().onResume(activity);
    }
}
