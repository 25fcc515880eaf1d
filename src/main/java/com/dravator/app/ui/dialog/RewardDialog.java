/*
 * Shows a cancelable full-width summary of the coin reward just granted, with three kinds of
 * action. A confirm button closes the dialog and refreshes user info on MainActivity. A close
 * button may trigger the store rating prompt. Four further views close the dialog and request
 * another rewarded-coin ad through APP_AD. The dialog also derives a prestige value from the last
 * recorded rewarded-video eCPM, and from it the number of views needed to reach the next reward
 * level.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.sdk.APP_AD;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.utils.CoinRewardUtils;
import com.dravator.app.utils.DateUtils;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

public class RewardDialog {
    private static Dialog dialog;

    public static void show(final Context context, int currentReward) {
        // While a reward dialog is visible, repeat calls return at once and the newer amount is
        // not shown.
        if (dialog != null && dialog.isShowing()) return;
        View contentV = View.inflate(context, R.layout.dialog_reward, null);
        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentV);
        dialog.setCancelable(true);
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        p.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        dialog.show();

        TextView currentRewardTxt = (TextView)contentV.findViewById(R.id._TextViewRewardValue);
        currentRewardTxt.setText("+" + String.valueOf(currentReward)+"游戏币");
        TextView currentLevelTxt = (TextView)contentV.findViewById(R.id._TextViewRewardLevel);
        currentLevelTxt.setText("(" + CoinRewardUtils.getCurrentLevelReward() + "生效中)");
        // The key is built from the enum name, so it pairs with whatever stores the latest eCPM
        // under that same name.
        double ecpmData = WCoreData.get().getFloat("latest_ecpm_" + AdType.REWARDED_VIDEO.name());

        double qps = 1d;
        //qps * ecpm / 1000 * 10
        int prestigeValue = Double.valueOf(qps * ecpmData / 1000 * 10).intValue();

        TextView textViewPrestige = (TextView)contentV.findViewById(R.id._TextViewPrestige);
        textViewPrestige.setText("+"+prestigeValue+"声望");

        int willViewCount = 10;
        try {
            // Integer division, e.g. a next-level value of 500 divided by a prestige of 2 gives
            // 250 views; a prestige of 0 throws ArithmeticException, which is caught, and the
            // default of 10 stays.
            willViewCount = CoinRewardUtils.getNextLevelValue() / prestigeValue;
        }catch (Exception e) {
            //nothing to do
        }
        TextView textViewHint = (TextView)contentV.findViewById(R.id._TextViewHint);
        textViewHint.setText("距解锁"+CoinRewardUtils.getNextLevel()+"倍奖励还需" + CoinRewardUtils.getNextLevelValue()+"声望值(预计再看"+
                willViewCount +"视频)");
        if(ecpmData > 100) {
            textViewHint.setVisibility(View.VISIBLE);
        } else {
            textViewHint.setVisibility(View.GONE);
        }
        if(AppData.get().getPrestige() >= 10 * 10000) {
            textViewHint.setVisibility(View.GONE);
        } else {
            textViewHint.setVisibility(View.VISIBLE);
        }
        textViewHint.setVisibility(View.GONE);
        currentLevelTxt.setVisibility(View.GONE);
        textViewPrestige.setVisibility(View.GONE);


        TextView textViewExec = (TextView)contentV.findViewById(R.id._TextViewExec);
        textViewExec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses through the static field, which points to this instance unless a newer
                // dialog has replaced it.
                dialog.dismiss();
                MainActivity.getInstance().refreshUserInfo();
            }
        });

        ImageView _ImageViewClose = (ImageView)contentV.findViewById(R.id._ImageViewClose);
        _ImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same rating rule as the reward result close button: the hour must be in
                // the window and the rewarded-video count must reach the threshold, default 5.
                // Errors are swallowed, so closing always completes.
                dialog.dismiss();
                try {
                    int h = DateUtils.getHour();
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
        });

        TextView _TextViewExec1 = (TextView)contentV.findViewById(R.id._TextViewExec1);
        ImageView _ImageViewAdTag = (ImageView)contentV.findViewById(R.id._ImageViewAdTag);
        RelativeLayout _RelativeLayoutExec = (RelativeLayout)contentV.findViewById(R.id._RelativeLayoutExec);
        LinearLayout _LinearLayoutExec = (LinearLayout)contentV.findViewById(R.id._LinearLayoutExec);
        // Shared by four views, so tapping any of them closes the dialog and requests another
        // rewarded-coin ad tagged game_skin_add_coin; onRefresh is empty, so nothing here reacts
        // to the ad's outcome.
        View.OnClickListener WatchAd = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                APP_AD.rewardCoin(context, "game_skin_add_coin", new APP_AD.Listener(){
                    @Override
                    public void onRefresh() {

                    }
                });
            }
        };
        _TextViewExec1.setOnClickListener(WatchAd);
        _ImageViewAdTag.setOnClickListener(WatchAd);
        _RelativeLayoutExec.setOnClickListener(WatchAd);
        _LinearLayoutExec.setOnClickListener(WatchAd);
    }
}
