/*
 * Debounces clicks with one static timestamp and one view id shared by all callers; a repeat click
 * on the same id within 1000 ms counts as fast.
 */
package com.dravator.app.ui.base;

public class FastClickUtil {
    public static final int DEBOUNCE = 1000;
    private static long lastClickTime;
    private static int lastClickID;

    public static boolean isFastClick(int viewId) {
        long nowClickTime = System.currentTimeMillis();
        long interval = nowClickTime - lastClickTime;
        // e.g. id 7 accepted at t=5000, then t=5600 gives true and keeps 5000, then t=6100 gives
        // 1100 and false; the same millisecond counts as not fast.
        if (0L < interval && interval < 1000L && lastClickID == viewId) {
            return true;
        }
        lastClickTime = nowClickTime;
        lastClickID = viewId;
        return false;
    }

    private FastClickUtil() {
    }
}
