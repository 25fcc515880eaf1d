/*
 * Shows a sign-out confirmation with cancel, confirm and close controls; each one dismisses the
 * dialog first and then reports to an optional Listener, with close and cancel both mapped to
 * onCancel. Unlike the other dialogs here, it keeps no static field, so each call builds and shows
 * a new dialog even if one is already visible.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.ui.base.BaseDialog;

public class SignOutDialog {

    public interface Listener {
        void onCancel();
        void onConfirm();
    }

    /**
     * The close icon counts as a cancel: it dismisses the dialog, then notifies the listener only
     * if one was given.
     */
    private static void onCloseClick(Dialog dialog, Listener listener, View view) {
        dialog.dismiss();
        if (null != listener) {
            listener.onCancel();
        }
    }

    /**
     * Confirm is the only control that reaches onConfirm; a null listener means the tap only
     * dismisses.
     */
    private static void onConfirmClick(Dialog dialog, Listener listener, View view) {
        dialog.dismiss();
        if (null != listener) {
            listener.onConfirm();
        }
    }

    private static void onCancelClick(Dialog dialog, Listener listener, View view) {
        dialog.dismiss();
        if (null != listener) {
            listener.onCancel();
        }
    }

    public static void show(Context context, Listener listener) {
        View view = View.inflate(context, R.layout.dialog_sign_out, null);
        Dialog dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        WindowManager.LayoutParams lpWindow = dialog.getWindow().getAttributes();
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lpWindow);

        dialog.show();


        ((TextView) view.findViewById(R.id._TextViewCancel)).setOnClickListener(v -> onCancelClick(dialog, listener, v));
        ((TextView) view.findViewById(R.id._TextViewConfirm)).setOnClickListener(v -> onConfirmClick(dialog, listener, v));
        ((ImageView) view.findViewById(R.id._ImageViewClose)).setOnClickListener(v -> onCloseClick(dialog, listener, v));
    }
}
