package unnamed;

import android.content.Context;

import com.dravator.sdk.ad.framework.adinfo.AdPlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * A splash ad load: unit, size, timeout, listener, and fallback units per network.
 */
public class SplashAdRequest {
    public Context context;
    public String adUnitId;
    public int width;
    public int height;
    public int timeoutMs = 5000;
    public String userId;
    public SplashListener listener;
    public Map<AdPlatform, PlatformAdUnit> platformAdUnitIds = new HashMap<>();

    public SplashAdRequest setContext(Context context) {
        this.context = context;
        return this;
    }

    public SplashAdRequest setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public SplashAdRequest setWidth(int width) {
        this.width = width;
        return this;
    }

    public SplashAdRequest setHeight(int height) {
        this.height = height;
        return this;
    }

    public SplashAdRequest setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public SplashAdRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public SplashAdRequest setListener(SplashListener listener) {
        this.listener = listener;
        return this;
    }

    public SplashAdRequest setPlatformAdUnitIds(Map<AdPlatform, PlatformAdUnit> platformAdUnitIds) {
        this.platformAdUnitIds = platformAdUnitIds;
        return this;
    }
}
