package com.dravator.sdk.ad.framework.adinfo;

/**
 * Ad formats. getValue() is the key of the format in the ad-unit config and the ad_type sent in
 * reports.
 */
public enum AdType {
    SPLASH, NATIVE, REWARDED_VIDEO, INTERSTITIAL_FULL;

    public String getValue() {
        return name();
    }
}
