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

    /**
     * A listener of a class already registered replaces the earlier one: WAD adds its listener on
     * every init attempt, and each event must still reach it once.
     */
    public synchronized void addListener(TrackListener listener) {
        for (TrackListener old : listeners) {
            if (old.getClass() == listener.getClass()) {
                listeners.remove(old);
            }
        }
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
