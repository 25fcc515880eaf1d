/*
 * Shows the level-update layout in a cancelable, full-width dialog whose height follows its
 * content. This code attaches no listeners, so the dialog closes through the back key or an
 * outside tap. A static field stops a second copy from opening while one is visible.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.dravator.app.R;
import com.dravator.app.ui.base.BaseDialog;

public class UpdateLevelDialog {

    private static Dialog dialog;

    public static void show(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        View view = View.inflate(context, R.layout.dialog_update_level, null);

        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lpWindow = dialog.getWindow().getAttributes();
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lpWindow);

        dialog.show();

    }
}
