/*
 * Permission delegate for API 34 and above that accounts for partial media access. Image or video
 * reads count as granted when the user-selected visual media permission is held. That permission
 * also gets its own permanent-denial check, and every other case falls through to the base
 * delegate.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(34)
public final class UserSelectedMediaPermission extends BasePermissionDelegate {

    /**
     * {@inheritDoc}
     *
     * <p>If images or video access is not granted, partial access through
     * {@code android.permission.READ_MEDIA_VISUAL_USER_SELECTED} is treated as granted.
     */
    @Override
    public final boolean isPermissionGranted(@NonNull Context context, @NonNull String permission) {

        // A query for the user-selected permission is answered by that permission's own grant
        // state alone.
        if (PermissionUtil.equalsPermission(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            return PermissionUtil.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        }

        // Partial access is consulted only when full image access is missing. If images are
        // granted, the base delegate decides. Example: READ_MEDIA_IMAGES denied and user-selected
        // granted gives true.
        if (PermissionUtil.equalsPermission(permission, Manifest.permission.READ_MEDIA_IMAGES)
                && !PermissionUtil.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)) {
            return (context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                    == PackageManager.PERMISSION_GRANTED);
        }

        // Video follows the same rule as images.
        if (PermissionUtil.equalsPermission(permission, Manifest.permission.READ_MEDIA_VIDEO)
                && !PermissionUtil.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO)) {
            return (context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                    == PackageManager.PERMISSION_GRANTED);
        }

        return super.isPermissionGranted(context, permission);
    }

    /**
     * {@inheritDoc}
     *
     * <p>{@code android.permission.READ_MEDIA_VISUAL_USER_SELECTED} counts as permanently denied
     * when it is not granted and no rationale should be shown.
     */
    @Override
    public final boolean isPermissionPermanentlyDenied(
            @NonNull Activity activity, @NonNull String permission) {

        if (PermissionUtil.equalsPermission(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            // Not granted plus no rationale counts as permanently denied. Denied with a rationale
            // returns false.
            return (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    && !PermissionUtil.shouldShowRequestPermissionRationale(activity, permission));
        }
        return super.isPermissionPermanentlyDenied(activity, permission);
    }
}
