package unnamed;

import com.app.common.data.WCoreData;
import com.dravator.app.ui.dialog.UserAgreementDialog;
import com.prironia.pflbs.app.activity.splash.SplashActivity;

/**
 * Agreement answer on the splash: agree is stored and startup goes on to the update check;
 * disagree leaves.
 */
public final class UserAgreementListener implements UserAgreementDialog.Listener {
    public final SplashActivity activity;

    public UserAgreementListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        WCoreData.get().putBoolean("authorize_privacy", true);
        activity.checkUpdate();
    }

    @Override
    public void onDisagree() {
        activity.finish();
    }
}
