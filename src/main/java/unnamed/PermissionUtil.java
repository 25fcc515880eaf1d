package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Permission helpers: name comparison, grant and rationale checks.
 */
public final class PermissionUtil {
    public static boolean equalsPermission(String permission1, String permission2) {
        return permission1 != null && permission1.equals(permission2);
    }

    public static boolean contains(List<String> permissions, String permission) {
        if (permissions == null) {
            return false;
        }
        for (String p : permissions) {
            if (equalsPermission(p, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
