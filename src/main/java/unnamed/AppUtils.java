package unnamed;

import android.util.Log;

import com.app.common.data.WCoreData;
import com.dravator.app.utils.APPLOG;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The app's logging and small device helpers.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Logs go out only when the settings turn on local_debug. */
    public static boolean isLoggerAvailable() {
        try {
            return WCoreData.get().getBoolean("local_debug");
        } catch (RuntimeException e) {
            // WCoreData.init logs while its storage is still being set up.
            return false;
        }
    }

    // APPLOG is the app's log line; this is the name most callers use for it.
    public static void logMessage(String tag, String msg) {
        APPLOG.log(tag, msg);
    }

    public static void logError(String tag, String msg) {
        if (isLoggerAvailable()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void logException(Throwable e) {
        if (isLoggerAvailable()) {
            Log.e("AppUtils", "exception", e);
        }
    }

    /** 32 lower-case hex digits of the MD5 of the UTF-8 text. */
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Root check: an su binary in one of the usual places. */
    public static boolean hasSuBinary() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
                "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
