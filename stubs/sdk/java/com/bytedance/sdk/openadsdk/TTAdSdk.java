// Stand-in for the GroMore/Pangle SDK entry point (the real SDK is not served): init always succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    static Context context;
    static TTAdConfig config;
    private static boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context ctx, TTAdConfig adConfig) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        config = adConfig;
    }

    /** Succeeds whenever init came first, as the SDK does once its config is accepted. */
    public static void start(Callback callback) {
        if (context == null) {
            callback.fail(4000, "TTAdSdk.init not called");
            return;
        }
        started = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config == null) config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
