package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * GroMore settings WAD builds for the ad SDK init.
 */
public class GromoreConfig {
    public String appId;
    public String appName;
    public String packageName;
    public String keywords;
    public String channelId;
    public String userId;
    public String userValueGroup;
    public String region;
    public int age;
    public int timeoutSeconds;
    public boolean debug;
    public boolean debugLog;
    public boolean paid;
    public boolean allowShowNotify;
    public boolean personalAds = true;
    public boolean shakeAds = true;
    public boolean enabled;
    public boolean cacheEnabled;
    public boolean preloadEnabled;
    /** Traffic group tags; never null, InitImpl reads it as it is. */
    public ArrayList extraList = new ArrayList<>();
    public List adapters = new ArrayList<>();

    public GromoreConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public GromoreConfig setPackageName(String packageName) {
        this.packageName = packageName;
        // the SDK wants an app name; the package stands in for it
        if (appName == null) appName = packageName;
        return this;
    }

    public GromoreConfig setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    public GromoreConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public GromoreConfig setRegion(String region) {
        this.region = region;
        return this;
    }

    public GromoreConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public GromoreConfig setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
        return this;
    }

    public GromoreConfig setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public GromoreConfig setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public GromoreConfig setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public GromoreConfig setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
        return this;
    }

    public GromoreConfig setAdapters(List adapters) {
        this.adapters = adapters;
        return this;
    }
}
