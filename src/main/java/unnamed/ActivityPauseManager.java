package unnamed;

import com.dravator.app.sdk.Umeng;

/**
 * The analytics/push platform (Umeng) under the name the start-up and base screens use.
 */
public final class ActivityPauseManager {
    private ActivityPauseManager() {
    }

    public static PlatformSdk getInstance() {
        return Umeng.get();
    }
}
