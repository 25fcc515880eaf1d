package unnamed;

/**
 * An ad unit of one network, with the app id it belongs to.
 */
public class PlatformAdUnit {
    public String adUnitId;
    public String appId;

    public PlatformAdUnit setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public PlatformAdUnit setAppId(String appId) {
        this.appId = appId;
        return this;
    }
}
