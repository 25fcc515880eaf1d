/*
 * Shows a full-screen dialog with a close icon and a go button; the go button calls
 * AppMarketUtils.launchAppDetail, and both buttons dismiss the dialog held in the static field.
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
import com.dravator.app.utils.AppMarketUtils;

import java.util.Map;

public class GoodDialog {
    /**
     * Holds the dialog from the latest call, since each call replaces it, so the buttons dismiss
     * whichever dialog was shown last.
     */
    private static Dialog dialog;

    public static void show(Context context, Map<String, Object> params){
        View view = View.inflate(context, R.layout.dialog_good,null);
        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // Set after setCanceledOnTouchOutside, so neither the back key nor an outside touch
        // cancels the dialog and only the two buttons close it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        ImageView imageViewClose = view.findViewById(R.id.imageViewClose);
        TextView textViewGo = view.findViewById(R.id.textViewGo);

        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });

        textViewGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launch runs first and the dismiss comes after it.
                AppMarketUtils.launchAppDetail(context);
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });

    }
}
