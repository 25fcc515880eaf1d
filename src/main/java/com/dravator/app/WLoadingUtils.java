/*
 * Holds one static loading-indicator implementation. show and dismiss forward to it and do nothing
 * until setImpl is called; a later setImpl call replaces the earlier implementation.
 */
package com.dravator.app;

import android.content.Context;

public class WLoadingUtils {
    private static ILoading iLoading;

    public static void setImpl(ILoading _iLoading) {
        iLoading = _iLoading;
    }

    public static void show(Context context) {
        if (iLoading != null) {
            iLoading.show(context);
        }
    }

    public static void dismiss() {
        if (iLoading != null) {
            iLoading.dismiss();
        }
    }

    public interface ILoading {
        void show(Context context);

        void dismiss();
    }
}
