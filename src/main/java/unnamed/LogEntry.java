package unnamed;

/**
 * One log entry of the analytics logger.
 */
public class LogEntry {
    // Per-thread reusable entry slot.
    public static final ThreadLocal<LogEntry> CACHE = new ThreadLocal<>();

    public String appId;
    public int level;
    public String threadName;
    public String message;
    public Throwable throwable;

    // "[appId] [thread] message", e.g. "[10001] [main] Console logger debug is:false".
    public String format() {
        return "[" + appId + "] [" + threadName + "] " + message;
    }
}
