package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * An analytics/push platform the app starts and reports to (Umeng): start-up in two steps around the
 * user's privacy consent, ids, page pauses/resumes and events.
 */
public interface PlatformSdk {
    void preInit(Context context);

    void submitPolicyGrantResult(boolean granted);

    void init(Context context);

    void getId();

    void onPause(Context context);

    void onResume(Context context);

    void track(Map<String, Object> data);
}
