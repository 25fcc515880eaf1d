/*
 * Update screen callbacks: skipping the update resumes the splash flow at fetchClientConfig, while
 * exit finishes the splash activity and then closes the whole application through WApplication.
 */
package com.prironia.pflbs.app.activity.splash;

import com.dravator.app.WApplication;
import com.dravator.app.ui.activity.update.UpdateActivity;

public final class SplashUpdateListener implements UpdateActivity.Listener {
    public final UpdateCheckConsumer host;

    public SplashUpdateListener(UpdateCheckConsumer host) {
        this.host = host;
    }

    @Override
    public void onNotUpdate() {
        host.activity.fetchClientConfig();
    }

    @Override
    public void onExit() {
        // 退出应用
        host.activity.finish();
        WApplication.get().close();
    }
}
