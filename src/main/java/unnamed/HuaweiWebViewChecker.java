package unnamed;

import android.os.Build;

/**
 * Huawei/Honor devices keep a second WebView data directory (app_hws_webview).
 */
public final class HuaweiWebViewChecker {
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
