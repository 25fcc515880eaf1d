// Stand-in for Umeng analytics (in com.umeng.umsdk:common): events and page resumes are written to the log
// (tag "MobclickAgent") instead of being sent to Umeng.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode { AUTO, MANUAL }

    private static volatile PageMode pageMode = PageMode.AUTO;
    private static volatile String userId;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onProfileSignIn(String id) {
        userId = id;
        Log.i(TAG, "signIn " + id);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.i(TAG, "event " + eventId + " user=" + userId + " " + (map == null ? "{}" : new TreeMap<>(map)));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context + " mode=" + pageMode);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context + " mode=" + pageMode);
    }
}
