/*
 * Shows a full-width description dialog and wires its container, background image, label and close
 * icon to close it. A static field remembers the last dialog, so a call made while one is visible
 * does nothing. The shared click handler reads that same field at click time, so it closes
 * whichever instance is current. Back press and outside taps are disabled, so tapping one of those
 * four views is the only way the dialog closes.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dravator.app.R;
import com.dravator.app.ui.base.BaseDialog;

public class PostingOrdersDescS1Dialog {
    private static Dialog dialog;

    public static void show(final Context context) {
        // Guards against stacking: while a dialog is visible, repeat calls return before inflating
        // anything.
        if (dialog != null && dialog.isShowing()) return;
        View contentV = View.inflate(context, R.layout.dialog_posting_orders_desc_s1, null);

        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentV);
        dialog.setCancelable(false);
        android.view.WindowManager.LayoutParams ip = dialog.getWindow().getAttributes();
        ip.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        ip.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(ip);
        dialog.show();

        // One handler for all four views; the isShowing check makes a second tap after dismissal a
        // no-op.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        };

        View _RelativeLayoutExec = contentV.findViewById(R.id._RelativeLayoutExec);
        View _ImageViewBgExec = contentV.findViewById(R.id._ImageViewBgExec);
        View _StrokeTextViewExec = contentV.findViewById(R.id._StrokeTextViewExec);
        View _ImageViewClose = contentV.findViewById(R.id._ImageViewClose);


        _RelativeLayoutExec.setOnClickListener(listener);
        _ImageViewBgExec.setOnClickListener(listener);
        _ImageViewClose.setOnClickListener(listener);
        _StrokeTextViewExec.setOnClickListener(listener);
    }
}
