// Stand-in for the WeChat OpenSDK (not served on Maven Central). Its log, on android.util.Log.
package com.tencent.mm.opensdk.utils;

public final class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
