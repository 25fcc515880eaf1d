package com.dravator.app.graphql.gen.types;

/**
 * Which rewarded ad to show for a reward, with a fallback unit.
 */
public class GCRewardConfigInfo {
    private String adType;
    private String adUnitId;
    private GCAdPlatform adPlatform;
    private String target;
    private String defaultAdUnitId;

    public GCRewardConfigInfo() {
    }

    public String getAdType() {
        return this.adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public GCAdPlatform getAdPlatform() {
        return this.adPlatform;
    }

    public void setAdPlatform(GCAdPlatform adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getTarget() {
        return this.target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getDefaultAdUnitId() {
        return this.defaultAdUnitId;
    }

    public void setDefaultAdUnitId(String defaultAdUnitId) {
        this.defaultAdUnitId = defaultAdUnitId;
    }

    @Override
    public String toString() {
        return "GCRewardConfigInfo{adType='" + adType + "', adUnitId='" + adUnitId + "', adPlatform='" + adPlatform + "', target='" + target + "', defaultAdUnitId='" + defaultAdUnitId + "'}";
    }
}
