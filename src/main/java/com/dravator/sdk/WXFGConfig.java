package com.dravator.sdk;

import org.json.JSONObject;

import unnamed.WCoreConfigUtil;

/**
 * Entry point of the SDK settings: the JSON text (from the settings asset, or WSDKInit's embedded
 * config) is applied to WCoreData.
 */
public final class WXFGConfig {
    private static final WXFGConfig INSTANCE = new WXFGConfig();

    private WXFGConfig() {
    }

    public static WXFGConfig get() {
        return INSTANCE;
    }

    public void initSdkConfig(String json) throws Exception {
        WCoreConfigUtil.applyLocalConfig(new JSONObject(json));
    }
}
