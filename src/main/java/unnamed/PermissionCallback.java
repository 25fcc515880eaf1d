package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Result of a runtime permission request: the permissions granted or denied, and whether the
 * request ended before all were asked.
 */
public interface PermissionCallback {
    void onGranted(@NonNull List<String> permissions, boolean interrupt);

    void onDenied(@NonNull List<String> permissions, boolean interrupt);
}
