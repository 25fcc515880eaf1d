package unnamed;

import androidx.annotation.NonNull;

import com.prironia.pflbs.app.activity.splash.SplashActivity;

import java.util.List;

/**
 * Startup goes on whatever the user answered to the permission request.
 */
public final class PermissionListener implements PermissionCallback {
    public final SplashActivity activity;

    public PermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean interrupt) {
        activity.startApp();
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean interrupt) {
        activity.startApp();
    }
}
