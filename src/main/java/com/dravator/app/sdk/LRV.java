/*
 * Single process-wide holder for a local rewarded-video implementation, created by reflection from
 * Adapter and cast to ILRV. Start, stop and show calls are forwarded to it. When it could not be
 * created, show reports failure to the listener instead.
 */
package com.dravator.app.sdk;

import android.app.Activity;

import com.dravator.sdk.local.reward_video.Adapter;

public class LRV {

    private static volatile LRV instance;

    private ILRV ilrv;

    private LRV() {
        try {
            // Any failure to instantiate or cast leaves ilrv null, which every forwarding method
            // checks before use.
            ilrv = (ILRV) Adapter.class.newInstance();
        } catch (Exception ignored) {

        }
    }

    public static synchronized LRV get() {
        if (instance == null) {
            synchronized (LRV.class) {
                instance = new LRV();
            }
        }
        return instance;
    }

    public void onStart() {
        if (ilrv != null) {
            ilrv.onStart();
        }
    }

    public void onStop() {
        if (ilrv != null) {
            ilrv.onStop();
        }
    }

    public void show(Activity activity, Listener listener) {
        if (ilrv != null) {
            ilrv.show(activity, listener);
        } else {
            if (listener != null) {
                listener.onFailure();
            }
        }
    }


    public interface Listener {
        void onSuccess();

        void onFailure();
    }

    public interface ILRV {

        void onStart();

        void onStop();

        void show(Activity activity, Listener listener);
    }
}
