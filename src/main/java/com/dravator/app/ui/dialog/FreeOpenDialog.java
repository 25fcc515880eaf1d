/*
 * Runs a timing mini-game in a full-screen dialog. Once the user finishes a rewarded video, a
 * target tag is placed at a random x and a second tag sweeps back and forth while a countdown from
 * 3 runs. Either the pause tap or the countdown reaching zero stops the sweep and credits
 * AppData's coin value, raised by 20% when the moving tag's left edge lies inside the target tag.
 * About a second later a result dialog is shown and this dialog is dismissed. The animator sits in
 * a static field shared by every dialog this class shows, and a local flag stops the pause path
 * and the countdown from both crediting coins.
 */
package com.dravator.app.ui.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.sdk.APP_AD;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.utils.APPToast;
import com.dravator.app.utils.AppThreadPoolUtils;
import com.dravator.app.utils.RandomUtils;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import unnamed.DensityUtils;
import unnamed.ErrorException;
import unnamed.RewardedVideoAdHandle;
import unnamed.RewardedVideoListener;

public class FreeOpenDialog {
    private static final String TAG = "FreeOpenDialog";

    /**
     * Shared by all dialogs this class shows, so the newest round overwrites it; onDismiss cancels
     * it only while it still animates that dialog's own moving tag.
     */
    static ObjectAnimator translationX;

    /**
     * Builds and shows the dialog, then wires the pause button and the free-open button; nothing
     * moves until a rewarded video closes with its reward verified.
     */
    public static void show(Context context){
        View view = View.inflate(context, R.layout.dialog_free_open,null);
        // A one-element array so the anonymous listeners below can reach the dialog through a
        // captured, effectively final local.
        final Dialog[] dialog = {new BaseDialog(context, R.style.AppDiaLogTheme)};
        dialog[0].setCanceledOnTouchOutside(true);
        dialog[0].setContentView(view);
        dialog[0].setCancelable(true);
        WindowManager.LayoutParams layoutParams = dialog[0].getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog[0].getWindow().setAttributes(layoutParams);
        dialog[0].show();

        // Set to true once the pause tap has credited coins; the countdown reads it at zero so the
        // same round is not credited twice.
        boolean[] open = {false};
        RelativeLayout relativeLayoutGame = view.findViewById(R.id.relativeLayoutGame);
        ImageView imageViewTag0 = view.findViewById(R.id.imageViewTag0);
        ImageView imageViewTag1 = view.findViewById(R.id.imageViewTag1);
        TextView textViewTime = view.findViewById(R.id.textViewTime);
        ImageView imageViewFreeOpen = view.findViewById(R.id.imageViewFreeOpen);
        ImageView _ImageViewOpen = view.findViewById(R.id._ImageViewOpen);
        ImageView _ImageViewPause = view.findViewById(R.id._ImageViewPause);
        RelativeLayout _RelativeLayoutOpen = view.findViewById(R.id._RelativeLayoutOpen);
        RelativeLayout _RelativeLayoutPause = view.findViewById(R.id._RelativeLayoutPause);
        // The pause controls stay hidden until a verified rewarded video reveals them.
        _RelativeLayoutPause.setVisibility(View.INVISIBLE);
        dialog[0].setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Checking the target means dismissing an older dialog does not cancel an animator
                // that a newer dialog has since stored in the shared field.
                if (translationX != null && translationX.getTarget() == imageViewTag1) {
                    translationX.cancel();
                    translationX = null;
                }
            }
        });

        _ImageViewPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling both pause views first keeps a second tap from crediting coins again.
                _RelativeLayoutPause.setEnabled(false);
                _ImageViewPause.setEnabled(false);
                // Freezes the sweep so the position checked below is the one the player stopped
                // on.
                translationX.pause();
                open[0] = true;
                // The hit test compares the moving tag's left x against the target's span from x
                // to x plus width, with both ends included; a target at 300 that is 80 wide
                // matches any moving x from 300 to 380.
                float toucx = imageViewTag0.getX();
                float rightPos = imageViewTag1.getX();
                float width =imageViewTag0.getWidth();
                // Counts this round toward the limit that the free-open click checks.
                AppData.get().addOpenBxTimes();
                int addCoinValue = AppData.get().getAddCoinValue();
                // the moving tag stopped on the target tag: 20% bonus
                if (rightPos >= toucx && rightPos <= (toucx + width)){
                    // A base of 50 becomes 50 + 10 = 60, and a base of 7 becomes 8.4, which the
                    // cast truncates to 8.
                    addCoinValue = (int) (addCoinValue + addCoinValue * 0.2f);
                    AppData.get().setCoin(AppData.get().getCoin() + addCoinValue);
                }else{
                    AppData.get().setCoin(AppData.get().getCoin() + addCoinValue);
                }

                // Copied into a final local so the delayed runnable can capture the value, bonus
                // included.
                int finalAddCoinValue = addCoinValue;
                // Waits about a second off the main thread so the stopped tag stays visible, then
                // shows the result through runOnMainThread; any exception skips both the result
                // and the dismiss.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Receiving passes the chosen coin count to APP_AD.rewardCoin,
                                    // and cancelling does nothing more; the coins credited above
                                    // stay credited either way.
                                    RewardCoinResultS1Dialog.show(context, 0, finalAddCoinValue, new RewardCoinResultDialog.Listener() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onReceive(int coin) {
                                            APP_AD.rewardCoin(context, "", coin, new APP_AD.Listener() {
                                                @Override
                                                public void onRefresh() {
                                                }
                                            });
                                        }
                                    });
                                    // Puts the controls back in the open state before dismissing.
                                    _RelativeLayoutOpen.setVisibility(View.VISIBLE);
                                    _RelativeLayoutPause.setVisibility(View.INVISIBLE);
                                    if (dialog != null && dialog[0].isShowing()){
                                        dialog[0].dismiss();
                                    }
                                }
                            });

                        }catch (Exception e){
                        }
                    }
                }).start();

            }
        });

        imageViewFreeOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the opened count, which each credited round raises, reaches AppData's
                // maximum, a tap only shows a toast.
                int openBxTimes = AppData.get().getOpenBxTimes();
                int maxOpenBxTimes = AppData.get().getMaxOpenBxTimes();
                if (openBxTimes >= maxOpenBxTimes){
                    APPToast.show("进入次数已达到上限");
                    return;
                }
                // Registers the ad callbacks; the returned handle decides below whether to show
                // the ad now or wait for onLoadSuccess.
                RewardedVideoAdHandle rewardedVideoAdHandle = APP_AD.loadRewardedVideo(context, new RewardedVideoListener() {
                    // Set by onRewardVerify; onClose starts a round only when it is true.
                    private boolean onRewardVerify = false;
                    @Override
                    public void onClose(AdInfo adInfo) {
                        super.onClose(adInfo);
                        if (!onRewardVerify){
                            // Closing without a verified reward only shows a toast, so no round
                            // starts and nothing is counted.
                            APPToast.show("观看完整视频才能获取奖励");
                        }else{
                            {
                                // Enables and shows the pause controls and hides the open button
                                // for this round.
                                _RelativeLayoutPause.setEnabled(true);
                                _ImageViewPause.setEnabled(true);
                                _RelativeLayoutOpen.setVisibility(View.INVISIBLE);
                                _RelativeLayoutPause.setVisibility(View.VISIBLE);
                            }
                            // Posted to the game layout so that the widths of the layout and the
                            // tags are read later from the main thread's queue, not inside the ad
                            // callback.
                            relativeLayoutGame.post(new Runnable() {
                                @Override
                                public void run() {
                                    int screenPadding = DensityUtils.dp2px(context, 20);
                                    //处理imageViewTag0,处于随机位置
                                    int width = relativeLayoutGame.getWidth();
                                    // x0 runs from 0 to the layout width minus the tag width minus
                                    // one, so the target stays fully inside; nextInt needs this
                                    // bound to be positive. For a 1000 px layout and an 80 px tag,
                                    // x0 falls in 0..919.
                                    int x0 = RandomUtils.random.nextInt(width + screenPadding - screenPadding - imageViewTag0.getWidth());
                                    imageViewTag0.setX(x0);
                                    //处理imageViewTag1
                                    translationX = ObjectAnimator.ofFloat(imageViewTag1, "translationX", screenPadding, (float) width - screenPadding - imageViewTag1.getWidth(), screenPadding);
                                    translationX.setRepeatCount(-1);
                                    translationX.setDuration(1200);
                                    translationX.setInterpolator(new LinearInterpolator());
                                    translationX.start();
                                }
                            });
                            // Runs the countdown on a worker thread that posts each value from 3
                            // down to 0 to the main thread and sleeps a second after each, so the
                            // text reads 3, 2, 1, 0 about one second apart.
                            AppThreadPoolUtils.getInstance().runSubThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 3;i >= 0;i--){
                                        // Copied on each pass because the posted runnable needs an
                                        // effectively final value.
                                        int time = i;
                                        AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // At zero the sweep is frozen even if the player
                                                // never tapped pause.
                                                if (time == 0 && translationX != null)
                                                    translationX.pause();
                                                textViewTime.setText(String.format("%d", time));
                                                if (time == 0){
                                                    // Skipped when the pause tap has already credited
                                                    // this round.
                                                    if (!open[0]) {
                                                        AppData.get().addOpenBxTimes();
                                                        int addCoinValue = AppData.get().getAddCoinValue();
                                                        float toucx = imageViewTag0.getX();
                                                        float rightPos = imageViewTag1.getX();
                                                        float width =imageViewTag0.getWidth();
                                                        // a hit pays 20 % more, once (as the pause tap does)
                                                        if (rightPos >= toucx && rightPos <= (toucx + width)){
                                                            addCoinValue = (int) (addCoinValue + addCoinValue * 0.2f);
                                                        }
                                                        AppData.get().setCoin(AppData.get().getCoin() + addCoinValue);

                                                        // Disables pause so a tap made after the countdown
                                                        // has credited cannot credit again.
                                                        _RelativeLayoutPause.setEnabled(false);
                                                        _ImageViewPause.setEnabled(false);
                                                        final int addCoinValueFinal = addCoinValue;
                                                        // The same delayed result and dismiss as in the
                                                        // pause path.
                                                        new Thread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    Thread.sleep(1000);
                                                                    AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            RewardCoinResultS1Dialog.show(context, 0, addCoinValueFinal, new RewardCoinResultDialog.Listener() {
                                                                                @Override
                                                                                public void onCancel() {

                                                                                }

                                                                                @Override
                                                                                public void onReceive(int coin) {
                                                                                    APP_AD.rewardCoin(context, "", coin, new APP_AD.Listener() {
                                                                                        @Override
                                                                                        public void onRefresh() {
                                                                                        }
                                                                                    });
                                                                                }
                                                                            });
                                                                            _RelativeLayoutOpen.setVisibility(View.VISIBLE);
                                                                            _RelativeLayoutPause.setVisibility(View.INVISIBLE);
                                                                            if (dialog != null && dialog[0].isShowing()){
                                                                                dialog[0].dismiss();
                                                                            }
                                                                        }
                                                                    });

                                                                }catch (InterruptedException e){
                                                                }
                                                            }
                                                        }).start();
                                                    }
                                                }
                                            }
                                        });
                                        // The sleep follows the post, so the zero is posted before
                                        // the last sleep; an interrupt only cuts that wait short.
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onException(ErrorException e) {
                        super.onException(e);
                        // Load errors and exceptions hide the loading dialog shown below and show
                        // a failure toast; no round starts.
                        LoadingUtils.get().dismiss();
                        APPToast.show("广告加载失败");
                    }

                    @Override
                    public void onLoadFailure(AdError adError) {
                        super.onLoadFailure(adError);
                        LoadingUtils.get().dismiss();
                        APPToast.show("广告加载失败");
                    }

                    @Override
                    public void onLoadSuccess(AdInfo adInfo) {
                        // The loaded ad is shown through APP_AD.rewardedVideoAd, not through the
                        // handle.
                        LoadingUtils.get().dismiss();
                        super.onLoadSuccess(adInfo);
                        APP_AD.rewardedVideoAd.show(context);
                    }

                    @Override
                    public void onRewardVerify(AdInfo adInfo, RewardItem rewardItem) {
                        super.onRewardVerify(adInfo, rewardItem);
                        onRewardVerify = true;
                    }

                    @Override
                    public void onShow(AdInfo adInfo) {
                        super.onShow(adInfo);
                        // Adds AppData's amount each time the ad is shown, whether or not the
                        // reward is later verified.
                        int addAmount = AppData.get().getAddAmount();
                        AppData.get().setAmount(AppData.get().getAmount()  + addAmount);
                    }
                });
                // Without a ready handle, a loading dialog is shown, and onLoadSuccess or a
                // failure callback dismisses it later.
                if (rewardedVideoAdHandle == null || !rewardedVideoAdHandle.isReady()){
                    LoadingUtils.get().show(context);
                }else{
                    rewardedVideoAdHandle.show(context);
                }
            }
        });
    }


}
