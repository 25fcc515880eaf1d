// Stand-in for Umeng remote config (com.umeng.umsdk:abtest; its served build fails the JVM's bytecode verifier).
// No config server is reachable: values come from the XML defaults (<entry><key/><value/></entry> items), and a
// fetch (started by UMConfigure.init) completes with nothing new.
package com.umeng.cconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.umeng.commonsdk.UMConfigure;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class UMRemoteConfig {
    private static final String TAG = "UMRemoteConfig";
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    private final Map<String, String> active = new HashMap<>();
    private int defaultsRes;
    private boolean defaultsRead;
    private boolean fetched;
    private RemoteConfigSettings settings = new RemoteConfigSettings.Builder().build();
    private OnConfigStatusChangedListener listener;

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized void setDefaults(int xmlRes) {
        defaultsRes = xmlRes;
        defaultsRead = false;
    }

    public synchronized void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
        this.listener = listener;
    }

    public synchronized String getConfigValue(String key) {
        readDefaults();
        return key == null ? null : active.get(key);
    }

    /** Makes the last fetch visible; with auto update on it was visible already. */
    public void activeFetchConfig() {
        OnConfigStatusChangedListener l;
        synchronized (this) {
            if (!fetched) return;
            fetched = false;
            l = listener;
        }
        if (l != null) l.onActiveComplete();
    }

    /** Called by UMConfigure.init: the fetch it starts ends here, with no remote values. */
    public void fetchDone() {
        OnConfigStatusChangedListener l;
        synchronized (this) {
            fetched = true;
            l = listener;
        }
        if (l == null) return;
        l.onFetchComplete();
        if (settings.autoUpdate) activeFetchConfig();
    }

    private void readDefaults() {
        Context context = UMConfigure.getContext();
        if (defaultsRead || defaultsRes == 0 || context == null) return;
        defaultsRead = true;
        try (XmlResourceParser p = context.getResources().getXml(defaultsRes)) {
            String tag = null, key = null, value = null;
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG) {
                    tag = p.getName();
                    if ("entry".equals(tag)) key = value = null;
                } else if (e == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = p.getText().trim();
                    else if ("value".equals(tag)) value = p.getText();
                } else if (e == XmlPullParser.END_TAG) {
                    if ("entry".equals(p.getName()) && key != null) active.put(key, value == null ? "" : value.trim());
                    tag = null;
                }
            }
        } catch (Exception ex) {
            Log.w(TAG, "defaults not readable", ex);
        }
    }
}
