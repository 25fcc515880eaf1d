package unnamed;

/**
 * Prints log entries.
 */
public interface LogPrinter {
    void log(LogEntry entry);
}
