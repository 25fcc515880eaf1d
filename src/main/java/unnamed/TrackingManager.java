package unnamed;

import java.util.Map;

/**
 * A lazily created singleton that forwards event and page tracking to an implementation loaded by
 * class name. If that class cannot be loaded or created, the manager still exists and silently
 * ignores every tracking call.
 */
public final class TrackingManager implements TrackingSink {

    public final TrackingSink delegate;

    public static volatile TrackingManager instance;

    public TrackingManager() {
        TrackingSink sink = null;
        try {
            // implementation is loaded reflectively so it stays optional
            Class<?> cls = Class.forName("com.dravator.sdk.impl.trackingio.TrackingIOImpl");
            // Any failure here leaves the sink null, and the stack trace is only printed.
            sink = (TrackingSink) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        delegate = sink;
    }

    public static TrackingManager getInstance() {
        // Double-checked locking on the volatile field makes concurrent first callers share one
        // instance.
        if (instance == null) {
            synchronized (TrackingManager.class) {
                if (instance == null) {
                    instance = new TrackingManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void trackEvent(String name, Map attr, String type) {
        // A null delegate means loading failed, so the event is discarded.
        if (delegate != null) {
            delegate.trackEvent(name, attr, type);
        }
    }

    @Override
    public void trackPage(String name, Map attr, String type) {
        if (delegate != null) {
            delegate.trackPage(name, attr, type);
        }
    }
}
