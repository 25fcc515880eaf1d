package unnamed;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every event the ad framework reports to the track listeners added through
 * AdSdkManager.addTrackListener. A failing listener does not stop the others.
 */
public final class EventReporter2 {
    private static final EventReporter2 instance = new EventReporter2();
    private final CopyOnWriteArrayList<TrackListener> listeners = new CopyOnWriteArrayList<>();

    public static EventReporter2 getInstance() {
        return instance;
    }

    public void addListener(TrackListener listener) {
        listeners.add(listener);
    }

    public void report(Map<String, Object> event) {
        for (TrackListener listener : listeners) {
            try {
                listener.track(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
