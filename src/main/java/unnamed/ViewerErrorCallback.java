package unnamed;

import com.dravator.app.WApplication;
import com.dravator.app.ui.dialog.ExceptionDialog;
import com.prironia.pflbs.app.activity.splash.SplashActivity;

/**
 * The viewer fetch failed or brought no viewer: retry runs the token and viewer fetch again, exit closes the app.
 */
public final class ViewerErrorCallback implements ExceptionDialog.Listener {
    public final SplashViewerConsumer owner;

    public ViewerErrorCallback(SplashViewerConsumer owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        SplashActivity.prepareSplash(owner.activity);
    }

    @Override
    public void onExit() {
        owner.activity.finish();
        WApplication.get().close();
    }
}
