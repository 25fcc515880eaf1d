package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks the user for the listed runtime permissions through the activity's result registry and
 * reports either all of them granted or the ones denied.
 */
public final class PermissionRequester {
    public final List<String> permissions = new ArrayList<>();
    private final Context context;

    public PermissionRequester(Context context) {
        this.context = context;
    }

    public void request(PermissionCallback callback) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register("permission_hint",
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        (Boolean.TRUE.equals(result.get(permission)) ? granted : denied).add(permission);
                    }
                    if (denied.isEmpty()) {
                        callback.onGranted(granted, false);
                    } else {
                        callback.onDenied(denied, false);
                    }
                });
        launcher[0].launch(permissions.toArray(new String[0]));
    }
}
