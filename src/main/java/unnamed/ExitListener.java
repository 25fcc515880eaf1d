package unnamed;

import com.prironia.pflbs.app.activity.splash.SplashActivity;
import com.dravator.app.WApplication;
import com.dravator.app.ui.dialog.ExceptionDialog;
import com.app.common.data.WCoreData;

/**
 * Handles exception dialog choices for SplashActivity: exit stores true under "unsafe_device" in
 * WCoreData, then finishes the activity and closes the application; retry does nothing.
 */
public final class ExitListener implements ExceptionDialog.Listener {
    public final SplashActivity activity;

    public ExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        // Written first, so the flag is stored before either shutdown step runs.
        WCoreData.get().putBoolean("unsafe_device", true);

        activity.finish();
        WApplication.get().close();
    }

    @Override
    public void onRetry() {
    }
}
