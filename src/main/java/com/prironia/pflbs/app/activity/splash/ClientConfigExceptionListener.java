/*
 * Dialog callbacks for a failed client config fetch: retry calls fetchClientConfig again on the
 * splash activity reached through the consumer, and exit finishes that activity.
 */
package com.prironia.pflbs.app.activity.splash;

import com.dravator.app.ui.dialog.ExceptionDialog;

public final class ClientConfigExceptionListener implements ExceptionDialog.Listener {
    public final ClientConfigConsumer host;

    public ClientConfigExceptionListener(ClientConfigConsumer host) {
        this.host = host;
    }

    @Override
    public final void onRetry() {
        host.activity.fetchClientConfig();
    }

    @Override
    public final void onExit() {
        host.activity.finish();
    }
}
