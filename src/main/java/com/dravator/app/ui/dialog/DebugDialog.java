/*
 * Shows a single shared dialog from the dialog_debug layout, which the back key or an outside tap
 * can close. Its one button writes a fixed coin value into AppData. Repeat calls return early
 * while the dialog is visible.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.base.BaseDialog;

public class DebugDialog {
    private static Dialog dialog;
    public static void show(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_debug, null);
        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.show();

        Button _ButtonAddCoin = view.findViewById(R.id._ButtonAddCoin);
        // Each tap calls setCoin with 100000, and the dialog stays open afterwards.
        _ButtonAddCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppData.get().setCoin(100000);
            }
        });
    }
}
