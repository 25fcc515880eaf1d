package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;

/**
 * Device and runtime facts the risk checks read.
 */
public final class DeviceInfo {

    /** The app's debuggable flag once read: -1 not yet read, 1 set, 0 clear. */
    public static int debuggableFlag = -1;

    private DeviceInfo() {
    }

    public static boolean isEmulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || String.valueOf(Build.PRODUCT).contains("sdk_gphone");
    }

    public static boolean isAccessibilityEnabled(Context context) {
        try {
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether the app runs as a debuggable build (cached in debuggableFlag). */
    public static boolean isAdbEnabled(Context context) {
        if (debuggableFlag == -1 && context != null) {
            ApplicationInfo info = context.getApplicationInfo();
            debuggableFlag = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
        }
        return debuggableFlag == 1;
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
