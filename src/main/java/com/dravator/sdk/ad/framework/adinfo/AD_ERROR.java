package com.dravator.sdk.ad.framework.adinfo;

/**
 * Ad errors counted in WCoreData ("ad_error:" + name) and sent with every ad action report.
 */
public final class AD_ERROR {
    // 10111: reward callback error, 20005: no fill, 40006: empty code id
    public static final String[] ERRORS = {"AD_ERROR_10111", "AD_ERROR_20005", "AD_ERROR_40006"};
}
