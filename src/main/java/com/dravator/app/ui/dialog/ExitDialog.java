package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.dravator.app.R;
import com.dravator.app.ui.base.BaseDialog;

/**
 * Asked on back in the main screen: leave the app, or stay and receive coins; the static field
 * keeps at most one open at a time.
 */
public class ExitDialog {

    private static Dialog dialog;

    public interface Listener {
        void onExit();

        void onReceive();
    }

    public static void show(Context context, Listener listener) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_exit, null);
        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lpWindow = dialog.getWindow().getAttributes();
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lpWindow);
        dialog.show();

        Dialog shown = dialog;
        View.OnClickListener exit = v -> {
            shown.dismiss();
            listener.onExit();
        };
        View.OnClickListener receive = v -> {
            shown.dismiss();
            listener.onReceive();
        };
        view.findViewById(R.id._RelativeLayoutExit).setOnClickListener(exit);
        view.findViewById(R.id._ImageViewBgExit).setOnClickListener(exit);
        view.findViewById(R.id._StrokeTextViewExit).setOnClickListener(exit);
        view.findViewById(R.id._RelativeLayoutReceive).setOnClickListener(receive);
        view.findViewById(R.id._ImageReceive).setOnClickListener(receive);
        view.findViewById(R.id._TextViewReceive).setOnClickListener(receive);
        view.findViewById(R.id._ImageViewClose).setOnClickListener(v -> shown.dismiss());
    }
}
