/*
 * Resolves the app's channel id through three fallbacks, each tried only when the previous result
 * is blank or null. First is the hume_channel_id entry of a JSON string taken from ChannelConfig.
 * Next is the com.dravator.channel_id manifest meta-data, read first as an integer and then as a
 * string. Last is the default_channel_id string from WCoreData. Parse and lookup failures fall
 * through to the next source instead of throwing, except exceptions from the string meta-data
 * lookup other than NameNotFoundException.
 */
package com.dravator.app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.app.common.data.WCoreData;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppInfo;
import unnamed.ChannelConfig;
import unnamed.WCoreConfigUtil;

public class AppConfigUtils {

    public static String getChannelId() {
        Context applicationContext = WCoreData.get().getContext();
        // ChannelConfig is loaded lazily and flagged, so later calls skip load while the flag
        // stays true.
        if (!ChannelConfig.loaded) {
            ChannelConfig.load(applicationContext);
            ChannelConfig.loaded = true;
        }
        if (!ChannelConfig.loaded) {
            ChannelConfig.load(applicationContext);
            ChannelConfig.loaded = true;
        }
        String channelConfig = null;
        // values[0] takes priority over values[1]. If both are empty, the string becomes "" and
        // JSON parsing is skipped.
        if (!TextUtils.isEmpty(ChannelConfig.values[0])) {
            channelConfig = ChannelConfig.values[0];
        } else if (!TextUtils.isEmpty(ChannelConfig.values[1])) {
            channelConfig = ChannelConfig.values[1];
        }
        if (TextUtils.isEmpty(channelConfig)) {
            channelConfig = "";
        }

        HashMap<String, String> map = null;

        try {
            if (!TextUtils.isEmpty(channelConfig)) {
                JSONObject object = new JSONObject(channelConfig);
                // Each top-level key is copied with getString, so numeric values are stored in
                // string form. An empty object leaves map null.
                for (Iterator<?> it = object.keys(); it.hasNext(); ) {
                    String key = it.next().toString();
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    map.put(key, object.getString(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any parse failure discards entries already copied, so a half-read config is never
            // used.
            map = null;
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }

        String channelId;

        // For example, {"hume_channel_id":"12"} yields "12". A JSON object without that key yields
        // null from get, which the blank check below treats like the empty case.
        if (map == null || map.size() <= 0) {
            channelId = "";
        } else {
            channelId = map.get("hume_channel_id");
        }

        if (WCoreConfigUtil.isBlankOrNull(channelId)) {
            String metaChannelId = null;
            AppInfo.getInstance();
            // A non-zero integer channel id in the manifest skips reading it as a string
            boolean hasIntChannelId = false;
            try {
                ApplicationInfo applicationInfo = WCoreData.get().getContext().getPackageManager()
                        .getApplicationInfo(WCoreData.get().getContext().getPackageName(), PackageManager.GET_META_DATA);
                // If metaData is null, getInt throws, the catch prints it and the string lookup
                // below runs. Bundle.getInt returns 0 for a missing key or a string value, so a
                // manifest value "abc" gets 0 here and is found by getString instead.
                int intChannelId = applicationInfo != null ? applicationInfo.metaData.getInt("com.dravator.channel_id") : 0;
                hasIntChannelId = intChannelId != 0;
                if (hasIntChannelId) {
                    metaChannelId = String.valueOf(intChannelId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the manifest holds a non-zero integer id, metaChannelId already holds it as a
            // string.
            if (!hasIntChannelId) {
                AppInfo.getInstance();
                try {
                    ApplicationInfo applicationInfo = WCoreData.get().getContext().getPackageManager()
                            .getApplicationInfo(WCoreData.get().getContext().getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null) {
                            // getString returns null when the key is absent or holds a non-string
                            // value.
                            metaChannelId = metaData.getString("com.dravator.channel_id");
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            channelId = metaChannelId;
            // Last fallback; whatever WCoreData returns is passed back without a further blank
            // check.
            if (WCoreConfigUtil.isBlankOrNull(channelId)) {
                channelId = WCoreData.get().getString("default_channel_id");
            }
        }

        return channelId;
    }
}
