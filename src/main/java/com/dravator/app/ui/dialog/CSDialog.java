/*
 * Shows a single shared dialog built from the dialog_cs layout, which neither the back key nor an
 * outside tap can close, so its one exec view is the only way to dismiss it. The private static
 * field makes repeat calls return early while the dialog is visible.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.ui.base.BaseDialog;

public class CSDialog {
    private static Dialog dialog;
    public static void show(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_cs, null);
        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        // Both flags are false, so dismissal depends on the click handler below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.show();

        TextView _TextViewExec = view.findViewById(R.id._TextViewExec);
        _TextViewExec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
