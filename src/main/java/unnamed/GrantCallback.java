package unnamed;

import java.util.ArrayList;

/**
 * Told which permissions were granted and whether that was all of them.
 */
public interface GrantCallback {
    void onGranted(ArrayList<Object> granted, boolean all);

    // Reports the grant to the callback, if there is one.
    static void notifyCallback(ArrayList<Object> granted, boolean all, GrantCallback callback) {
        if (callback != null) {
            callback.onGranted(granted, all);
        }
    }
}
