package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the analytics loggers: every call ends in log(), which subclasses print or dispatch.
 */
public abstract class Logger implements LogWriter {
    // Tags every entry of this logger carries.
    public final ArrayList<String> baseTags = new ArrayList<>();

    public void log(int level, int kind, List<String> tags, Throwable throwable, String message, Object... args) {
    }

    @Override
    public void info(List<String> tags, String message, Object... args) {
        log(0, 2, tags, null, message, args);
    }

    // Puts each argument in place of the next "{}"; extra arguments are dropped.
    public static String format(String message, Object... args) {
        if (message == null || args == null || args.length == 0) {
            return message;
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = message.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            sb.append(message, from, at).append(arg);
            from = at + 2;
        }
        return sb.append(message.substring(from)).toString();
    }
}
