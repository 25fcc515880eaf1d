package unnamed;

/**
 * Starts a log entry of the given kind; the caller fills in the entry.
 */
public final class LogEntryBuilder {
    public final int kind;
    public final Object entry = new LogEntry();

    public LogEntryBuilder(int kind) {
        this.kind = kind;
    }
}
