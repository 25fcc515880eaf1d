package com.dravator.sdk.ad.framework.adinfo;

public enum RenderType {
    NATIVE_TEMPLATE
}
