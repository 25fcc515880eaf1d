/*
 * Singleton that passes onPlay calls, with their type string, to one registered listener; calls
 * made while no listener is set are dropped.
 */
package com.dravator.app;

public class WSEUtils {

    public static final String CLICK = "w_se_click";


    private Listener listener;

    private static WSEUtils utils;

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public synchronized static WSEUtils get() {
        if (utils == null) {
            synchronized (WSEUtils.class) {
                utils = new WSEUtils();
            }
        }
        return utils;
    }


    public void onPlay(String type) {
        if (listener != null) {
            listener.onPlay(type);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onPlay(String type);
    }

}
