/*
 * Shows a single static hint dialog with a close button and a cancel button. Close dismisses it
 * and notifies the caller's Listener, while cancel only dismisses. A second show while it is
 * visible is ignored.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.app.R;

public class AdCloseHintDialog {

    private static Dialog dialog;

    public static void show(Context context,Listener onClose) {
        // The guard uses the shared static field, so an earlier dialog from any context blocks a
        // new one only while it is still showing.
        if (dialog != null && dialog.isShowing()){
            return;
        }
        View layout = View.inflate(context, R.layout.w_dialog_close_hint, null);
        // Touching outside dismisses without calling onClose, and the back key does not close it.
        dialog = new Dialog(context, R.style.AppDiaLogTheme);
        //用于点击空白区间，对话框消失
        dialog.setCanceledOnTouchOutside(true);
        //把布局放进dialog中
        dialog.setContentView(layout);
        //用于设置点击返回按钮时对话框是否消失
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();//获得对话框的布局参数(长宽高等)
        // Full width, with height sized to the layout.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//自定义最后的布局呈现的大小
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);//重新设置长宽高
        dialog.show();




        TextView _TextViewClose = layout.findViewById(R.id._TextViewClose);
        _TextViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static field, so this dismisses whatever dialog it holds at click
                // time.
                dialog.dismiss();
                // When onClose is null, close only dismisses.
                if (onClose != null) {
                    onClose.onClose();
                }
            }
        });
        TextView _TextViewCancel = layout.findViewById(R.id._TextViewCancel);
        _TextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


    }

    public interface Listener {
        void onClose();
    }
}
