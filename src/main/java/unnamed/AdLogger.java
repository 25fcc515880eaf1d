package unnamed;

/**
 * Log text helpers.
 */
public final class AdLogger {
    public static String appendAndBuild(StringBuilder sb, String str, String str2) {
        return sb.append(str).append(str2).toString();
    }
}
