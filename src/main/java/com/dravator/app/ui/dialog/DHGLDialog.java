/*
 * Shows the given text in a single shared dialog from the dialog_dhgl layout, which the back key
 * and outside taps cannot close. Three views of the layout share one OnFastClickListener that
 * dismisses the dialog, so tapping any of them closes it. While a dialog is visible, further calls
 * return early and their content is not shown.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.ui.base.OnFastClickListener;

public class DHGLDialog {
    private static Dialog dialog;
    public static void show(Context context, String content) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_dhgl, null);
        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.show();

        TextView tvContent = view.findViewById(R.id._TextViewContent);
        // content is set as given; a null or empty string leaves the text view blank.
        tvContent.setText(content);

        View _RelativeLayoutExec = view.findViewById(R.id._RelativeLayoutExec);
        View _ImageViewBgExec = view.findViewById(R.id._ImageViewBgExec);
        View ImageViewTextExec = view.findViewById(R.id.ImageViewTextExec);
        // One listener instance serves all three views. It reads the static field at click time
        // and dismisses only a dialog that is still showing.
        final OnFastClickListener listener = new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        _RelativeLayoutExec.setOnClickListener(listener);
        _ImageViewBgExec.setOnClickListener(listener);
        ImageViewTextExec.setOnClickListener(listener);
    }
}
