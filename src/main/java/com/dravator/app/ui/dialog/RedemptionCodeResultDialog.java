/*
 * Shows a full-screen result dialog that back press and outside taps cannot close; tapping its
 * container, background image or label dismisses it. The static field keeps one visible instance
 * at a time, so a call made while one is showing returns at once. The shared handler reads that
 * field at click time, so it dismisses whichever instance is current. RedemptionCodeImgDialog
 * opens this dialog when its progress count reaches 99.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravator.app.R;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.ui.base.OnFastClickListener;
import com.dravator.app.ui.view.StrokeTextView;

public class RedemptionCodeResultDialog {
    private static Dialog dialog;

    public static void show(final Context context) {
        // Repeat calls while a result is visible return before inflating anything, so no second
        // dialog is stacked.
        if (dialog != null && dialog.isShowing()) return;
        View contentV = View.inflate(context, R.layout.dialog_redemption_code_result, null);

        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentV);
        dialog.setCancelable(false);
        android.view.WindowManager.LayoutParams ip = dialog.getWindow().getAttributes();
        ip.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        ip.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(ip);
        dialog.show();

        RelativeLayout _RelativeLayoutExec = (RelativeLayout) contentV.findViewById(R.id._RelativeLayoutExec);
        ImageView _ImageViewBgExec = (ImageView) contentV.findViewById(R.id._ImageViewBgExec);
        StrokeTextView _StrokeTextViewExec = (StrokeTextView) contentV.findViewById(R.id._StrokeTextViewExec);


        // A single OnFastClickListener serves all three views; its isShowing check makes a tap
        // after dismissal a no-op.
        OnFastClickListener listener = new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        };
        _RelativeLayoutExec.setOnClickListener(listener);
        _ImageViewBgExec.setOnClickListener(listener);
        _StrokeTextViewExec.setOnClickListener(listener);
    }
}
