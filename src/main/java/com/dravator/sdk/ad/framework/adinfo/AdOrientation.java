package com.dravator.sdk.ad.framework.adinfo;

public enum AdOrientation {
    VERTICAL, HORIZONTAL
}
