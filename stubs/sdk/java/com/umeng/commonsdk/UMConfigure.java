// Stand-in for Umeng's common SDK (com.umeng.umsdk:common). The served AAR fails the JVM's bytecode verifier and
// would report to Umeng's servers; this one keeps the app's key/channel and ids made at run time on the device.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";

    static volatile Context appContext;
    static volatile boolean policyGranted;

    public static void preInit(Context context, String appKey, String channel) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Log.i(TAG, "preInit appKey=" + appKey + " channel=" + channel);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
        Log.i(TAG, "policy granted=" + granted);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        Log.i(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        // There is no config server here: the fetch that init starts completes with nothing new.
        UMRemoteConfig.getInstance().fetchDone();
    }

    /** The context that preInit/init was given (null before), for the other Umeng parts. */
    public static Context getContext() {
        return appContext;
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) listener.onGetOaid(id(context, "oaid"));
    }

    public static String getUmengZID(Context context) {
        return id(context, "zid");
    }

    public static String getUMIDString(Context context) {
        return id(context, "umid");
    }

    /** An id made once per install and kept in the app's preferences; null before any context is known. */
    private static synchronized String id(Context context, String name) {
        Context c = context != null ? context : appContext;
        if (c == null) return null;
        SharedPreferences sp = c.getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
        String v = sp.getString(name, null);
        if (v == null) {
            v = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(name, v).apply();
        }
        return v;
    }
}
