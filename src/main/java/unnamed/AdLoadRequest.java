package unnamed;

import android.content.Context;

import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * A rewarded video load: unit, orientation, user and listener, plus per-network options.
 */
public class AdLoadRequest {
    public Context context;
    public String adUnitId;
    public AdOrientation orientation = AdOrientation.VERTICAL;
    public String appUserId;
    public float sizeRatio;
    public float volume = 1f;
    public RewardedVideoListener2 listener;
    public final Map<AdPlatform, Map<String, Object>> optional = new HashMap<>();
    public final HashMap<String, Object> extras = new HashMap<>();

    public Context getContext() {
        return context;
    }

    public Map<AdPlatform, Map<String, Object>> getPlatformParams() {
        return optional;
    }

    public AdLoadRequest setContext(Context context) {
        this.context = context;
        return this;
    }

    public AdLoadRequest setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public AdLoadRequest setOrientation(AdOrientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public AdLoadRequest setUserId(String userId) {
        this.appUserId = userId;
        return this;
    }

    public AdLoadRequest setRatio(float ratio) {
        this.sizeRatio = ratio;
        return this;
    }

    public AdLoadRequest setListener(RewardedVideoListener2 listener) {
        this.listener = listener;
        return this;
    }
}
