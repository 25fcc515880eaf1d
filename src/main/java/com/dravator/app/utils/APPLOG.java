/*
 * Logs at error level, tagged with a fixed prefix plus the given text, but only when AppUtils
 * allows logging.
 */
package com.dravator.app.utils;

import android.util.Log;

import unnamed.AppUtils;

public class APPLOG {
    private static final String PREFIX = "WXFGGZS==||==>>APP_LOG==>";

    public static void log(String str, String extra) {
        if (AppUtils.isLoggerAvailable()) {
            Log.e(PREFIX + str, extra);
        }
    }
}
