package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The registered log receivers: a plain set and a set keyed by owner.
 */
public final class LogRegistry {
    public static final CopyOnWriteArraySet<LogReceiver> listeners = new CopyOnWriteArraySet<>();
    public static final Map<Object, LogReceiver> mapListeners = new ConcurrentHashMap<>();
}
