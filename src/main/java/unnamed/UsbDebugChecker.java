package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.app.common.data.WCoreData;

/**
 * Whether USB debugging (adb) is switched on in the system settings.
 */
public final class UsbDebugChecker {
    private UsbDebugChecker() {
    }

    public static boolean isUsbDebugEnabled() {
        try {
            Context context = WCoreData.get().getContext();
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }
}
