package com.dravator.sdk.impl.adspark;

import android.content.Context;

import com.app.common.data.WCoreData;

import java.util.Map;
import java.util.UUID;

import unnamed.AppUtils;
import unnamed.DidInfo;
import unnamed.WCoreConfigUtil;

/**
 * Stand-in for the AppLog device-registration SDK (not served): start() gives this install a device
 * id, kept under "adspark_did"; events are only logged.
 */
public class RangersAppLogSdk implements DidInfo {
    private static final String TAG = "RangersAppLogSdk";

    @Override
    public void init(Context context) {
    }

    @Override
    public void start(Context context) {
        getDid();
    }

    @Override
    public void onEvent(Map<String, Object> params) {
        AppUtils.logMessage(TAG, "onEvent:" + params);
    }

    @Override
    public String getDid() {
        String did = WCoreData.get().getString("adspark_did");
        if (WCoreConfigUtil.isBlankOrNull(did)) {
            did = UUID.randomUUID().toString().replace("-", "");
            WCoreData.get().putString("adspark_did", did);
        }
        return did;
    }
}
