package unnamed;

import java.util.Map;

/**
 * Receives every event the ad framework reports.
 */
public interface TrackListener {
    void track(Map<String, Object> eventData);
}
