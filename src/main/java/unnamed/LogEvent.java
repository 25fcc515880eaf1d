package unnamed;

import java.util.List;

/**
 * One log event as the receivers get it.
 */
public class LogEvent {
    // Per-thread scratch event slot.
    public static final ThreadLocal<LogEvent> CONTEXT = new ThreadLocal<>();

    public int kind;
    public int level;
    public long timeMillis;
    public String threadName;
    public Throwable throwable;
    public List<String> tags;
    public String message;
}
