/*
 * Decides what follows the update check on the main thread. A fetch error opens a retry-or-exit
 * dialog, and no update moves on to fetching the client config. Any offered update records in
 * force_update whether it is forced and then opens the update screen.
 */
package com.prironia.pflbs.app.activity.splash;

import com.app.common.data.WCoreData;
import com.dravator.app.graphql.gen.types.GCClientUpdate;
import com.dravator.app.graphql.gen.types.GCUpdateCategory;
import com.dravator.app.ui.activity.update.UpdateActivity;
import com.dravator.app.ui.dialog.ExceptionDialog;

import io.reactivex.rxjava3.functions.Consumer;

import unnamed.AppUtils;
import unnamed.ErrorException;
import unnamed.ValueHolder;

final class UpdateCheckConsumer implements Consumer {
    public final SplashActivity activity;

    public UpdateCheckConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        ValueHolder<GCClientUpdate> holder = (ValueHolder<GCClientUpdate>) o;
        ErrorException exc = holder.parent;
        if (exc != null) {
            ExceptionDialog.get().show(activity, exc, new SplashRetryListener(this));
            return;
        }

        GCClientUpdate updateData = holder.value;
        AppUtils.logMessage("SplashActivity", "update data : " + updateData);

        // A null result or a null category counts as no update, so force_update is cleared before
        // moving on, just as for NO_UPDATE.
        if (updateData == null || updateData.getUpdateCategory() == null || updateData.getUpdateCategory() == GCUpdateCategory.NO_UPDATE) {
            WCoreData.get().putBoolean("force_update", false);
            activity.fetchClientConfig();
            return;
        }

        if (updateData.getUpdateCategory() == GCUpdateCategory.FORCE_UPDATE) {
            WCoreData.get().putBoolean("force_update", true);
        } else {
            WCoreData.get().putBoolean("force_update", false);
        }
        // On the update screen, declining continues to the client config, while exiting closes the
        // app.
        UpdateActivity.start(activity, updateData, new SplashUpdateListener(this));
    }
}
