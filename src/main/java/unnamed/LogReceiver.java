package unnamed;

/**
 * Receives every log event the dispatcher sends out.
 */
public interface LogReceiver {
    void execute(LogEvent event);
}
