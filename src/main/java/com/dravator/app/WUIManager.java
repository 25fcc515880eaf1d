/*
 * Sends route starts to one static WUI implementation set through setImpl; until it is set, start
 * does nothing.
 */
package com.dravator.app;

import android.content.Context;

public class WUIManager {
    private static WUI wui;

    public static void setImpl(WUI _wui) {
        wui = _wui;
    }

    public static void start(Context context, WUIRoute route) {
        if (wui != null) {
            wui.start(context, route);
        }
    }


    public interface WUI {
        void start(Context context, WUIRoute route);
    }
}
