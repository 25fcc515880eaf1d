/*
 * Full-screen add-coin dialog, limited to one at a time by a static field. It is a BaseDialog
 * tagged with AddCoinDialog.class, so showing it loads a native ad into its container and closing
 * it triggers an interstitial through MainActivity. Two views share one handler that checks the
 * limit in AppData and requests a rewarded ad. The only way out is the close image, which then
 * calls the caller's listener.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.sdk.APP_AD;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.ui.base.OnFastClickListener;
import com.dravator.app.ui.view.StrokeTextView;
import com.dravator.app.utils.APPToast;

public class AddCoinS1Dialog {
    private static Dialog dialog;

    public static void show(Context context, AddCoinDialog.Listener listener) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View layout = View.inflate(context, R.layout.dialog_add_coin_s1, null);
        // AddCoinDialog.class is the key BaseDialog passes to WGameSdk.enter, not this class.
        dialog = new BaseDialog(AddCoinDialog.class, context, R.style.AppDiaLogTheme);
        //用于设置点击空白区间时对话框是否消失
        dialog.setCanceledOnTouchOutside(false);
        //把布局放进dialog中
        dialog.setContentView(layout);
        //用于设置点击返回按钮时对话框是否消失
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();//获得对话框的布局参数(长宽高等)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//自定义最后的布局呈现的大小
        // Fills the screen in both directions.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);//重新设置长宽高
        dialog.show();




        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read fresh on each tap, e.g. 10 used of a maximum of 10 shows the limit toast
                // and requests no ad.
                if (AppData.get().getAddCoinTimes() >= AppData.get().getMaxAddCoinTimes()) {
                    APPToast.show("今日奖励次数已达上限");
                    return;
                }
                // The dialog stays open after the request, and the empty onRefresh leaves the
                // screen unchanged after a reward.
                APP_AD.rewardCoin(context, "add_coin", new APP_AD.Listener() {
                    @Override
                    public void onRefresh() {

                    }
                });

            }
        };

        RelativeLayout _RelativeLayoutExec = layout.findViewById(R.id._RelativeLayoutExec);
        StrokeTextView _StrokeTextViewExec = layout.findViewById(R.id._StrokeTextViewExec);
        // The frame and its label share one handler, so a tap on either starts the same request;
        // this handler has no debounce.
        _RelativeLayoutExec.setOnClickListener(listener1);
        _StrokeTextViewExec.setOnClickListener(listener1);

        ImageView _ImageViewClose = layout.findViewById(R.id._ImageViewClose);
        // Debounced through FastClickUtil, so a second tap on this image within 1000 ms is
        // ignored.
        _ImageViewClose.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    // Goes through BaseDialog.dismiss, which also asks MainActivity for an
                    // interstitial; the listener is called only if the dialog was showing.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            }
        });


    }
}
