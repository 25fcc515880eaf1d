package unnamed;

/**
 * Shared string helpers the shrinker pulled out of their callers: the tail of a generated toString(), and the
 * marker MyMessageService calls before building a notification on a channel (nothing to prepare).
 */
public final class StringFormatter {
    public static String format(StringBuilder sb, Object value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static void init() {
    }
}
