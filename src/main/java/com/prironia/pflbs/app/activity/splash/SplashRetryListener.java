/*
 * Dialog callbacks for a failed update check: retry calls checkUpdate again on the splash activity
 * held by the consumer, and exit finishes that activity.
 */
package com.prironia.pflbs.app.activity.splash;

import com.dravator.app.ui.dialog.ExceptionDialog;

public final class SplashRetryListener implements ExceptionDialog.Listener {
    public final UpdateCheckConsumer host;

    public SplashRetryListener(UpdateCheckConsumer host) {
        this.host = host;
    }

    @Override
    public final void onRetry() {
        host.activity.checkUpdate();
    }

    @Override
    public final void onExit() {
        host.activity.finish();
    }
}
