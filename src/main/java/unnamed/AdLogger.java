package unnamed;

/**
 * Log text helpers.
 */
public final class AdLogger {
    public static String appendAndBuild(StringBuilder sb, String str, String str2) {
        return sb.append(str).append(str2).toString();
    }

    // Debug line of the custom adapters: the message followed by the value.
    public static void log(String message, Object value) {
        AppUtils.logMessage("AdLogger", message + value);
    }
}
