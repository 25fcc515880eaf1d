package unnamed;

import java.util.List;

/**
 * The logging calls of the analytics logger: kind is the module, tags extra labels, "{}" in the
 * message takes the next argument.
 */
public interface LogWriter {
    void warn(int kind, List<String> tags, String message, Object... args);

    void warn(int kind, Throwable throwable, String message, Object... args);

    void warn(List<String> tags, String message, Throwable throwable, Object... args);

    void warn(String message, Object... args);

    void warn(String message, Throwable throwable, Object... args);

    void verbose(int kind, List<String> tags, String message, Object... args);

    void verbose(List<String> tags, String message, Object... args);

    void verbose(String message, Object... args);

    void verboseMain(String message, Object... args);

    void debug(int kind, List<String> tags, String message, Object... args);

    void debug(List<String> tags, String message, Object... args);

    void debug(String message, Object... args);

    void error(List tags, String message, Throwable throwable, Object... args);

    void info(List<String> tags, String message, Object... args);

    void oaidUiThread(Object... args);

    void assertFailed(Object... args);

    void eventNull(List tags, Object... args);

    void serviceNull(Object... args);
}
