package unnamed;

import java.util.Map;

/**
 * Where ad clicks and shows are sent for install attribution (TrackingManager's delegate).
 */
public interface TrackingSink {
    void trackEvent(String name, Map attr, String type);

    void trackPage(String name, Map attr, String type);
}
