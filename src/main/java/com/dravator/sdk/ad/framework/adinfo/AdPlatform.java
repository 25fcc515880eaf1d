package com.dravator.sdk.ad.framework.adinfo;

/**
 * Ad networks the framework can route to.
 */
public enum AdPlatform {
    UNKNOWN, GROMORE, PANGLE, GDT, KUAISHOU, BAIDU
}
