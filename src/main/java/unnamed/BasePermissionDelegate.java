package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Answers grant and permanent-denial state of a permission; subclasses handle special permissions.
 */
public abstract class BasePermissionDelegate {
    public boolean isPermissionGranted(Context context, String permission) {
        return PermissionUtil.checkSelfPermission(context, permission);
    }

    // Not granted and no rationale to show: the user chose "don't ask again".
    public boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
        return !PermissionUtil.checkSelfPermission(activity, permission)
                && !PermissionUtil.shouldShowRequestPermissionRationale(activity, permission);
    }
}
