package com.dravator.app.sdk;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Key user behaviours seen by the ad layer (e.g. a rewarded video shown), handed to whoever
 * registered a listener (WApplication forwards them to the attribution SDK).
 */
public class LocalKeyBehaviorsEvent {

    public interface Listener {
        void track(Map<String, Object> params);
    }

    private static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void track(Map<String, Object> params) {
        for (Listener listener : listeners) {
            try {
                listener.track(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
