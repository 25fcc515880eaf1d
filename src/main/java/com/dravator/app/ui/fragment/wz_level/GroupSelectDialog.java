/*
 * Static helper that shows a full-width, cancelable dialog with four text options and reports the
 * pick to a Listener. The last dialog is kept in a static field. A show call while it is still
 * visible returns at once, so repeated taps open only one dialog. Each option dismisses the dialog
 * first, then passes a fixed code to onSelect: "aqq", "awx", "iqq" or "iwx".
 */
package com.dravator.app.ui.fragment.wz_level;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.ui.base.BaseDialog;

public class GroupSelectDialog {
    /**
     * Holds the most recently created dialog. show reads it for the already-showing guard, and
     * every option handler dismisses through it.
     */
    public static Dialog dialog;
    public static void show(Context context, Listener listener) {
        // A second call while the dialog is up returns without calling the listener, so that
        // call's choice is never reported.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_group_select, null);
        BaseDialog baseDialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog = baseDialog;
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // The window attributes are changed after setContentView and written back with
        // setAttributes, which makes the dialog span the full width and wrap its content height.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        baseDialog.show();

        // The option views are looked up on the inflated view, not the dialog, so this works the
        // same after show().
        TextView _TextViewAndroidQQ = view.findViewById(R.id._TextViewAndroidQQ);
        TextView _TextViewAndroidWX = view.findViewById(R.id._TextViewAndroidWX);
        TextView _TextViewIOSQQ = view.findViewById(R.id._TextViewIOSQQ);
        TextView _TextViewIOSWX = view.findViewById(R.id._TextViewIOSWX);

        _TextViewAndroidQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means isShowing() is already false. A listener
                // that calls show again, or starts an activity, is not blocked by the guard.
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelect("aqq");
                }
            }
        });

        _TextViewAndroidWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelect("awx");
                }
            }
        });

        _TextViewIOSQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelect("iqq");
                }
            }
        });

        _TextViewIOSWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelect("iwx");
                }
            }
        });
    }

    /**
     * Receives exactly one of the four type codes per tap. A null listener is allowed and only
     * closes the dialog.
     */
    public interface Listener {
        void onSelect(String type);
    }
}
