/*
 * Shows one non-cancelable error dialog for an ErrorException, with an exit button and an optional
 * retry button that report back through ExceptionDialog.Listener. A static dialog field keeps one
 * instance at a time, and a call made while it is visible returns at once. On retry of an
 * unauthorized error, it also calls WCoreApiManager.ensureUserToken on an IO thread and shows one
 * of two toasts on the main thread, chosen by the result.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.base.utils.EventListener;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.utils.APPToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.ErrorCode;
import unnamed.ErrorException;
import unnamed.ValueHolder;
import unnamed.WCoreApiManager;

public class RuntimeExceptionDialog {
    /**
     * Shared by all calls; it holds the last dialog built so show can tell whether one is still on
     * screen.
     */
    private static Dialog dialog;

    public static void show(Context context, ErrorException o, ExceptionDialog.Listener listener, boolean showRetry) {
        // While a dialog is visible, later errors are dropped along with their listener, so that
        // caller gets neither onExit nor onRetry.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        View view = View.inflate(context, R.layout.dialog_exception, null);

        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // Neither the back key nor an outside tap closes it, so the user has to choose exit or
        // retry.
        dialog.setCancelable(false);

        WindowManager.LayoutParams lpWindow = dialog.getWindow().getAttributes();
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lpWindow);

        dialog.show();

        ((TextView) view.findViewById(R.id._TextViewContent)).setText(o.message);

        ((TextView) view.findViewById(R.id._TextViewExit)).setOnClickListener(new EventListener((View.OnClickListener) v -> {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            if (listener != null)listener.onExit();
        }));
        TextView _TextViewRetry = ((TextView) view.findViewById(R.id._TextViewRetry));
        _TextViewRetry.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            // onRetry is called before the token request starts, so the caller's retry does not
            // wait for it.
            if (listener != null) listener.onRetry();
            // An authorization error triggers a fresh authorization in the background
            if (o.code == ErrorCode.UNAUTHORIZED.value.code) {
                Flowable.create(emitter -> {
                            WCoreApiManager.getInstance();
                            // The emitter sends one value and no completion, so the subscriber
                            // runs its toast logic once per retry tap.
                            emitter.onNext(WCoreApiManager.ensureUserToken());
                        }, BackpressureStrategy.DROP)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // A non-null parent on the returned ValueHolder takes the failure
                            // toast, and a null parent takes the success one.
                            if (((ValueHolder) result).parent != null) {
                                APPToast.show("授权失败");
                            } else {
                                APPToast.show("授权成功");
                            }
                        });
            }
        });
        // The retry listener is attached either way; hiding the button with GONE only stops it
        // being tapped and frees its space.
        _TextViewRetry.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }

}
