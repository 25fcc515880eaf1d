/*
 * Static helpers that classify a state code, join strings, and log an exception message after a
 * prepared prefix.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.tencent.mm.opensdk.utils.Log;

public final class LogUtils {
    /**
     * Codes 1–3 give false and 4–5 give true. Any other code throws a NullPointerException through
     * throw null.
     */
    public static boolean isFinalState(int i) {
        if (i == 1 || i == 2 || i == 3) {
            return false;
        }
        if (i == 4 || i == 5) {
            return true;
        }
        throw null;
    }

    public static String concat(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static StringBuilder startBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Appends to the caller's builder, changing it, before logging at error level.
     */
    public static void logException(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        Log.e(str, sb.toString());
    }
}
