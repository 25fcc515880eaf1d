package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;

/**
 * Permission checks of the device-info readers, and the log tags they log under.
 */
public final class PermissionUtils2 {
    public static final List<String> TAG = Collections.singletonList("DeviceMeta");

    public static boolean hasPhoneStatePermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
