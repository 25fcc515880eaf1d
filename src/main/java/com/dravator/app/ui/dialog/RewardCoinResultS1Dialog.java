/*
 * Shows the reward result in a full-width dialog with the reward amount, a claim area and a close
 * button. Unlike the posting dialogs, back press and outside taps can cancel it, and those paths
 * call neither callback. Claiming calls onReceive but leaves the dialog open. Closing dismisses it
 * and calls onCancel, then may ask MainActivity to prompt for a store rating. A static field keeps
 * one visible instance at a time.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.ui.base.OnFastClickListener;
import com.dravator.app.ui.view.StrokeTextView;
import com.dravator.app.utils.DateUtils;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

public class RewardCoinResultS1Dialog {
    public static Dialog dialog;

    public static void show(final Context context, int term, final int rewardValue, final RewardCoinResultDialog.Listener listener) {
        // A call made while a result is visible returns at once, so the earlier callbacks stay
        // attached and the new reward value is dropped.
        if (dialog != null && dialog.isShowing()) return;
        View contentV = View.inflate(context, R.layout.dialog_reward_result_s1, null);
        dialog = new BaseDialog(RewardCoinResultDialog.class, context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentV);
        dialog.setCancelable(true);
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        p.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        dialog.show();

        TextView _TextViewHint = (TextView)contentV.findViewById(R.id._TextViewHint);
        _TextViewHint.setText(rewardValue + "游戏币");

        // Leaves the dialog showing, so repeat taps call onReceive again; any dismissal has to
        // come from the Listener or the close button.
        View.OnClickListener rewardClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onReceive(rewardValue);
            }
        };

        RelativeLayout _RelativeLayoutExec = contentV.findViewById(R.id._RelativeLayoutExec);
        StrokeTextView _StrokeTextViewExec = contentV.findViewById(R.id._StrokeTextViewExec);

        _RelativeLayoutExec.setOnClickListener(rewardClickListener);
        _StrokeTextViewExec.setOnClickListener(rewardClickListener);

        ImageView _ImageViewClose = (ImageView)contentV.findViewById(R.id._ImageViewClose);
        _ImageViewClose.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                // Acts only while the dialog is showing, so a second tap after dismissal neither
                // re-fires onCancel nor repeats the rating check.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    if (listener != null)
                        listener.onCancel();
                    // Any exception from the config lookups or MainActivity is swallowed, so a
                    // failure here cannot undo the close or the onCancel call above.
                    try {
                        int h = DateUtils.getHour();
                        // Prompts only when the current hour is in the configured window and the
                        // rewarded-video count has reached the threshold, which defaults to 5 when
                        // unset; for example, an hour inside the window with 6 videos watched
                        // calls checkMarketPraise, while 4 videos does not.
                        if (WCoreData.get().getAppStoreGoodReviewsTimeWindow().contains(h)) {
                            //所有激励视频播放次数
                            int SUM_REWARDED_VIDEO = WCoreData.get().getIntWithDefault("exec_app_store_good_reviews_sum_rewarded_video_cout", 5);
                            final long now = WCoreData.get().getAdCount(AdType.REWARDED_VIDEO);
                            if (now >= SUM_REWARDED_VIDEO) {
                                MainActivity.getInstance().checkMarketPraise();
                            }
                        }
                    } catch (Exception e) {
                        //nothing to do
                    }
                }
            }
        });

    }
}
