/*
 * Routes each logging overload to the inherited log(kind, level, tags, throwable, message, args),
 * fixing a level per method: 1 for verbose, 2 for info, 3 for debug, 4 for warn and error, 5 for
 * assertFailed. Shorter overloads chain through fuller ones, filling in kind 0 or 1 and null tags
 * or throwable. A static holder lazily creates one shared LogDispatcher for getInstance.
 */
package unnamed;

import java.util.List;

public class AndroidLogPrinter extends Logger {

    /**
     * Fetches reference to the logger.
     *
     * @return Reference to the logger.
     */
    public static LogWriter getInstance() {
        // Reads the shared DEFAULT_LOGGER holder, so every caller sees the same writer once it is
        // created.
        LoggerHolder holder = DEFAULT_LOGGER;
        if (holder.writer == null) {
            synchronized (holder) {
                // A second check under the lock stops two threads that both saw null from each
                // creating a dispatcher.
                if (holder.writer == null) {
                    holder.writer = new LogDispatcher();
                }
            }
        }
        return (LogWriter) holder.writer;
    }

    @Override
    public final void warn(int kind, List<String> tags, String message, Object... args) {
        log(kind, 4, tags, null, message, args);
    }

    @Override
    public final void verbose(int kind, List<String> tags, String message, Object... args) {
        log(kind, 1, tags, null, message, args);
    }

    @Override
    public final void verbose(List<String> tags, String message, Object... args) {
        verbose(0, tags, message, args);
    }

    @Override
    public final void oaidUiThread(Object... args) {
        debug(1, null, "Oaid#can't run in ui thread", args);
    }

    @Override
    public final void assertFailed(Object... args) {
        // Uses kind 0, no tags and a fixed "{}" template, so the args fill that single
        // placeholder.
        log(0, 5, null, null, "[Assert failed] {}", args);
    }

    @Override
    public final void warn(int kind, Throwable throwable, String message, Object... args) {
        log(kind, 4, null, throwable, message, args);
    }

    @Override
    public final void warn(List<String> tags, String message, Throwable throwable, Object... args) {
        log(0, 4, tags, throwable, message, args);
    }
    @Override
    public final void eventNull(List tags, Object... args) {
        warn(tags, "Event is null", null, args);
    }

    public final void info(String message, Object... args) {
        log(0, 2, null, null, message, args);
    }

    @Override
    public final void debug(int kind, List<String> tags, String message, Object... args) {
        log(kind, 3, tags, null, message, args);
    }

    @Override
    public final void verboseMain(String message, Object... args) {
        verbose(1, null, message, args);
    }

    @Override
    public final void verbose(String message, Object... args) {
        verbose(0, null, message, args);
    }

    @Override
    public final void warn(String message, Object... args) {
        // The cast on null selects the List overload over warn(int, Throwable, ...), giving kind 1
        // and level 4.
        warn(1, (List<String>) null, message, args);
    }

    @Override
    public final void debug(String message, Object... args) {
        debug(0, null, message, args);
    }

    @Override
    public final void debug(List<String> tags, String message, Object... args) {
        debug(0, tags, message, args);
    }

    @Override
    public final void error(List tags, String message, Throwable throwable, Object... args) {
        // Unlike the warn overloads, this passes kind 4 as well as level 4.
        log(4, 4, tags, throwable, message, args);
    }

    @Override
    public final void serviceNull(Object... args) {
        warn(null, "honor# service is null", null, args);
    }

    @Override
    public final void warn(String message, Throwable throwable, Object... args) {
        warn(null, message, throwable, args);
    }

    /**
     * Starts with a null writer; getInstance fills it on first use.
     */
    public static final LoggerHolder DEFAULT_LOGGER = new LoggerHolder(0) {
    };
}
