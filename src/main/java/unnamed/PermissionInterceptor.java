package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Steps into a permission request: how it is launched and how a grant is reported.
 */
public interface PermissionInterceptor {
    void requestPermissions(Activity activity, ArrayList<Object> permissions, ArrayList<Object> granted, boolean flag,
            GrantCallback callback);

    void notifyGranted(Activity activity, ArrayList<Object> permissions, ArrayList<Object> granted, boolean flag,
            GrantCallback callback);
}
