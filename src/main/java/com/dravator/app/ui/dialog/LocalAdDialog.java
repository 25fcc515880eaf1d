/*
 * Shows at most one local ad dialog at a time, full width and sized to its content, and tells the
 * caller's listener when the close button is tapped.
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

public class LocalAdDialog {
    /**
     * Also serves as the guard for show: while this dialog is showing, further calls return at
     * once.
     */
    private static Dialog dialog;

    /**
     * Called only from the close button, not when back or an outside touch cancels the dialog.
     */
    public interface Listener{
        void onClose();
    }

    public static void show(Context context, Listener listener){
        if (dialog != null && dialog.isShowing())
            return;
        View view = View.inflate(context, R.layout.dialog_local_ad,null);
        dialog = new BaseDialog(LocalAdDialog.class, context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        TextView textViewClose = view.findViewById(R.id._TextViewClose);
        textViewClose.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                // Dismisses first and then notifies; a null listener is allowed.
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                if (listener != null){
                    listener.onClose();
                }
            }
        });
    }
}
