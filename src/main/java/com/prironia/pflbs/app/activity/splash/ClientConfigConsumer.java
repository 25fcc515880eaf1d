/*
 * Handles the fetched client config on the main thread. A fetch error opens a retry-or-exit
 * dialog. Otherwise a runtime safety gate decides whether the splash moves on to the permission
 * step, closes quietly, or shows an unsafe dialog whose listener exits. Every decision reads its
 * flags from WCoreData.
 */
package com.prironia.pflbs.app.activity.splash;

import com.app.common.data.WCoreData;
import com.dravator.app.ui.dialog.ExceptionDialog;
import com.dravator.app.ui.dialog.RuntimeExceptionDialog;

import io.reactivex.rxjava3.functions.Consumer;

import unnamed.AppUtils;
import unnamed.ErrorCode;
import unnamed.ErrorException;
import unnamed.ExitListener;
import unnamed.ValueHolder;
import unnamed.WCoreConfigUtil;

final class ClientConfigConsumer implements Consumer {
    public final SplashActivity activity;

    public ClientConfigConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        ValueHolder<?> holder = ((ValueHolder<?>) o);
        // A non-null parent marks a failed fetch; the dialog's retry runs fetchClientConfig again
        // and its exit finishes the activity.
        ErrorException error = holder.parent;
        if (error != null) {
            ExceptionDialog.get().show(activity, error, new ClientConfigExceptionListener(this));
            return;
        }

        // runtime safety check, skipped during store review or when disabled
        AppUtils.logMessage("SplashActivity", "checkRuntime");
        // Store review and a disabled safety check both bypass the check entirely and continue to
        // checkPermissions, the same as a passed check.
        if (WCoreData.get().getBoolean("app_store_review")) {
            activity.checkPermissions();
        } else if (!WCoreData.get().getBoolean("enabled_safety_check")) {
            activity.checkPermissions();
        } else if (!WCoreConfigUtil.isSafetyCheckPassed()) {
            // With show_unsafe_ui off, a failed check just finishes the splash; with it on, a
            // RuntimeExceptionDialog with an ExitListener is shown instead.
            if (!WCoreData.get().getBoolean("show_unsafe_ui")) {
                activity.finish();
            } else {
                String message = WCoreData.get().getString("unsafe_message");
                // A non-blank unsafe_message replaces the default text but keeps the
                // RUNTIME_NOT_UNSAFE error code; a null or blank message falls back to the
                // predefined error.
                if (!WCoreConfigUtil.isBlankOrNull(message)) {
                    RuntimeExceptionDialog.show(activity,
                            new ErrorException(ErrorCode.RUNTIME_NOT_UNSAFE.error.code, message),
                            new ExitListener(activity), false);
                } else {
                    RuntimeExceptionDialog.show(activity, ErrorCode.RUNTIME_NOT_UNSAFE.error,
                            new ExitListener(activity), false);
                }
            }
        } else {
            activity.checkPermissions();
        }
    }
}
