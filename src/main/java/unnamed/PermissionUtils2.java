package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;

/**
 * Runtime permission checks of the analytics logger's device probes.
 */
public final class PermissionUtils2 {
    /** Log tags of the device-meta probes. */
    public static final List<String> TAG = Collections.singletonList("DeviceMeta");

    private PermissionUtils2() {
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return context != null && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
