package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.sdk.base.R;

/**
 * A small icon + message dialog (loading, error, success) that closes itself after its timeout.
 * The layout holds _ImageViewIcon and _TextViewMessage.
 */
public final class StatusDialog {
    public boolean showing;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismiss;
    private Dialog dialog;
    private int layoutRes, timeout = 2000, animStyle, icon, textColor = Color.WHITE;
    private boolean cancelable, modal;
    private String message;

    public StatusDialog(Context context) {
        this.context = context;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void setCancelable() {
        this.cancelable = true;
    }

    public void setModal() {
        this.modal = true;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setMessage(String message) {
        this.message = message;
        update();
    }

    // Puts icon, message and colour into the shown views.
    public void update() {
        if (dialog == null) {
            return;
        }
        ImageView iconView = dialog.findViewById(R.id._ImageViewIcon);
        if (iconView != null && icon != 0) {
            iconView.setImageResource(icon);
        }
        TextView messageView = dialog.findViewById(R.id._TextViewMessage);
        if (messageView != null) {
            messageView.setText(message);
            messageView.setTextColor(textColor);
        }
    }

    public void show() {
        if (showing) {
            return;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(d -> showing = false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        if (!modal) {
            // touches outside reach the screen underneath
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        update();
        dialog.show();
        showing = true;
        handler.removeCallbacks(autoDismiss);
        if (timeout < Integer.MAX_VALUE) {
            handler.postDelayed(autoDismiss, timeout);
        }
    }

    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        showing = false;
    }
}
