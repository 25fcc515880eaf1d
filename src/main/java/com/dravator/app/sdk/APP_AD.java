/*
 * Runs rewarded-video and full-screen interstitial ads through the WAD loader, using GROMORE unit
 * ids from WFlowAdUnitIdUtils and gating flags from WCoreData. A rewarded round starts at
 * rewardCoin. It checks the cooldown, gets a handle through loadRewardedVideo, then either shows
 * the ad at once or waits for the load callback. Closing after a verified reward credits coins in
 * AppData and opens a result dialog, whose receive button starts another round. Both ad kinds
 * report show and close actions to WGameSdk on an io thread. The two static handles are shared by
 * every caller and are read again inside the callbacks.
 */
package com.dravator.app.sdk;

import android.content.Context;

import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.dialog.LoadingUtils;
import com.dravator.app.ui.dialog.RewardCoinResultDialog;
import com.dravator.app.utils.APPToast;
import com.dravator.app.utils.SEUtils;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.ErrorException;
import unnamed.InterstitialAdListener;
import unnamed.InterstitialFullAd;
import unnamed.RewardedVideoAdHandle;
import unnamed.RewardedVideoListener;
import unnamed.RewardedVideoListener2;

public class APP_AD {

    private static final String TAG = "APP_AD";

    /**
     * Holds the current rewarded handle for all callers. Callbacks read this field when they fire,
     * so a later load changes which handle they show and report.
     */
    public static RewardedVideoAdHandle rewardedVideoAd;
    /**
     * Holds the last interstitial handle, which its listener reads when reporting show and close.
     */
    private static InterstitialFullAd interstitialFullAd;

    /**
     * Returns the handle for one rewarded round; it may still be loading, so callers check
     * isReady(). There are three cases. A local reward replacement is used when ads are blocked
     * and enabled_local_rewarded_video is set. A ready cached handle is reused with only its
     * listener swapped. Otherwise a fresh ad is loaded.
     */
    public static RewardedVideoAdHandle loadRewardedVideo(Context context, RewardedVideoListener2 listener) {
        // 本地虚拟币奖励
        if (WCoreData.get().shouldBlockAds() && WCoreData.get().getBoolean("enabled_local_rewarded_video")) {
            rewardedVideoAd = new LocalRewardedVideo(context, listener);
        // 真实广告奖励
        } else {
            if (rewardedVideoAd != null) {
                // A ready ad is kept so the user does not wait for another load. Only the listener
                // changes, so callbacks reach the current round.
                if (rewardedVideoAd.isReady()) {
                    rewardedVideoAd.setListener(listener);
                } else {
                    // A cached handle that is not ready is replaced rather than waited on.
                    rewardedVideoAd = WAD.get().loadRewardedVideoAd(
                            context,
                            WFlowAdUnitIdUtils.get().getAdUnitId(
                                    AdPlatform.GROMORE,
                                    AdType.REWARDED_VIDEO
                            ),
                            listener // 激励视频要替换listener
                    );
                }
            } else {
                rewardedVideoAd = WAD.get().loadRewardedVideoAd(
                        context,
                        WFlowAdUnitIdUtils.get().getAdUnitId(
                                AdPlatform.GROMORE,
                                AdType.REWARDED_VIDEO
                        ),
                        listener // 激励视频要替换listener
                );
            }
        }
        return rewardedVideoAd;
    }

    /**
     * Starts a round whose result dialog counts up from 0.
     */
    public static void rewardCoin(Context context, String target, Listener listener) {
        rewardCoin(context, target, 0, listener);
    }

    /**
     * Shows an interstitial only when every gate passes, checked in this order: store-review flag,
     * viewer review flag, display limit, cooldown and ad blocking. The first gate that trips
     * returns before anything is loaded.
     */
    public static void showInterstitialFullAd(Context context) {
        boolean appStoreReview = WCoreData.get().getBoolean("app_store_review");
        AppUtils.logMessage(
                TAG,
                "appStoreReview:" + appStoreReview
        );
        if (appStoreReview) {
            return;
        }
        boolean review = false;
        // If reading the viewer's review flag throws, review stays false and this gate lets the ad
        // through.
        try {
            review = WCoreData.get().getViewer().getAppStoreReview();
            AppUtils.logMessage(
                    TAG,
                    "review:" + review
            );
        } catch (Exception e) {}
        if (review) {
            return;
        }
        // 广告达到展示最大次数
        boolean maxLimtAd = WCoreData.get().isAdLimitReached(AdType.INTERSTITIAL_FULL);
        if (maxLimtAd) {
            AppUtils.logMessage(
                    TAG,
                    "maxLimtAd:" + maxLimtAd
            );
            return;
        }
        // 广告间隔时间
        int intervals = WCoreData.get().getAdCooldownSeconds(AdType.INTERSTITIAL_FULL);
        // Any positive remaining cooldown blocks the ad. For example, 30 seconds left returns
        // here, while 0 continues.
        if (intervals > 0) {
            AppUtils.logMessage(
                    TAG,
                    "intervals:" + intervals
            );
            return;
        }
        // 审核模式
        boolean reviewAd = WCoreData.get().shouldBlockAds();
        if (reviewAd) {
            AppUtils.logMessage(
                    TAG,
                    "reviewAd:" + reviewAd
            );
            return;
        }

        // Each call loads a new handle and overwrites the field, so any callback still pending
        // from an earlier ad reports against the newest handle.
        interstitialFullAd = WAD.get().loadInterstitialFullAd(
                context,
                WFlowAdUnitIdUtils.get().getAdUnitId(
                        AdPlatform.GROMORE,
                        AdType.INTERSTITIAL_FULL
                ),
                new InterstitialAdListener() {
                    @Override
                    public void onShow(AdInfo adInfo) {
                        super.onShow(adInfo);
                        // The report runs on an io thread. The emitter completes without emitting
                        // an item, so the empty consumer never receives anything.
                        Flowable.create(new FlowableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("ad_type", AdType.INTERSTITIAL_FULL.getValue());
                                WGameSdk.get().updateAdAction("show", params, interstitialFullAd);
                                emitter.onComplete();
                            }
                        }, BackpressureStrategy.DROP)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) {
                                    }
                                });
                    }

                    @Override
                    public void onClose(AdInfo adInfo) {
                        Flowable.create(new FlowableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("ad_type", AdType.INTERSTITIAL_FULL.getValue());
                                WGameSdk.get().updateAdAction("close", params, interstitialFullAd);
                                emitter.onComplete();
                            }
                        }, BackpressureStrategy.DROP)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) {
                                    }
                                });
                    }
                }
        );
        // The ad is shown only if the handle is already ready right after loading.
        if (interstitialFullAd != null) {
            if (interstitialFullAd.isReady()) {
                interstitialFullAd.show(context);
            }
        }
    }

    /**
     * oldValue is the amount the result dialog counts up from, and each chained round passes the
     * dialog's received value here. For example, starting at 0 with a 50-coin reward gives a
     * dialog from 0 to 50, and receiving it starts a round whose dialog runs from 50 to 100.
     */
    public static void rewardCoin(Context context, String target, int oldValue, Listener listener) {
        int rewardIntervals = WCoreData.get().getAdCooldownSeconds(AdType.REWARDED_VIDEO);
        if (rewardIntervals > 0) {
            // While the rewarded cooldown is positive, only a toast with the remaining seconds
            // appears and no ad is loaded.
            APPToast.show("看的太快啦，" + rewardIntervals + "秒后再来看哦～");
        } else {
            // A new listener object for each round keeps its reward-verified flag separate from
            // earlier rounds.
            loadRewardedVideo(
                    context,
                    new RewardedVideoListener() {

                        /** 是否验证为有效激励 */
                        private boolean onRewardVerify = false;

                        @Override
                        public void onLoadSuccess(AdInfo adInfo) {
                            // Reached when the ad was not ready at request time. It closes the
                            // loading dialog opened below, then shows the ad through the shared
                            // field.
                            LoadingUtils.get().dismiss();
                            // The REWARDED_VIDEO flag on WGameSdk is set before every rewarded
                            // show, both here and in the ready path below.
                            WGameSdk.REWARDED_VIDEO = true;
                            rewardedVideoAd.show(context);
                        }

                        @Override
                        public void onException(ErrorException throwable) {
                            // Both failure paths close the loading dialog so it does not stay up,
                            // then show a failure toast.
                            super.onException(throwable);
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
                        public void onShow(AdInfo adInfo) {
                            // Runs on every show, before any reward verification. For example, an
                            // amount of 5 with an add amount of 1 becomes 6. Any exception here is
                            // swallowed so the ad still plays.
                            try {
                                SEUtils.get().spkwkyljo();
                                int addAmount = AppData.get().getAddAmount();
                                AppData.get().setAmount(AppData.get().getAmount() + addAmount);
                                // The parameters are built on the calling thread, and the
                                // timestamp records the moment the show callback fires.
                                final Map<String, Object> params = new HashMap<>();
                                params.put("target", target);
                                params.put("ad_type", AdType.REWARDED_VIDEO.getValue());
                                params.put("show_timestamp", String.valueOf(System.currentTimeMillis()));
                                Flowable.create(new FlowableOnSubscribe<Object>() {
                                    @Override
                                    public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
                                        // The emitter is never completed and never given an item,
                                        // so the logging consumer's accept does not run.
                                        WGameSdk.get().updateAdAction("show", params, rewardedVideoAd);
                                    }
                                }, BackpressureStrategy.DROP)
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new Consumer<Object>() {
                                            @Override
                                            public void accept(Object o) {
                                                AppUtils.logMessage(TAG, "onShow success");
                                            }
                                        });
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onClose(AdInfo adInfo) {
                            // The close report is sent whether or not the reward was verified, and
                            // its timestamp is the close time.
                            final Map<String, Object> params = new HashMap<>();
                            params.put("target", target);
                            params.put("ad_type", AdType.REWARDED_VIDEO.getValue());
                            params.put("show_timestamp", String.valueOf(System.currentTimeMillis()));
                            Flowable.create(new FlowableOnSubscribe<Object>() {
                                @Override
                                public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
                                    WGameSdk.get().updateAdAction("close", params, rewardedVideoAd);
                                }
                            }, BackpressureStrategy.DROP)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object o) {
                                            AppUtils.logMessage(TAG, "onShow success");
                                        }
                                    });
                            // Coins are credited only if onRewardVerify fired before close;
                            // otherwise the user is told to watch the whole video.
                            if (!onRewardVerify) {
                                APPToast.show("观看完整视频才能获取奖励");
                            } else {
                                SEUtils.get().kspxkl();
                                // The reward is added to the stored coin total, for example 120
                                // plus 50 gives 170.
                                int reward = AppData.get().getAddCoinValue();
                                AppData.get().setCoin(AppData.get().getCoin() + reward);
                                // The add counter is then incremented and the coin display
                                // refreshed.
                                AppData.get().addAddCoinTimes();
                                AppData.get().refreshCoinTextView();
                                // 弹出奖励金额对话框
                                RewardCoinResultDialog.show(context, oldValue, oldValue + reward, new RewardCoinResultDialog.Listener() {
                                    @Override
                                    public void onCancel() {
                                        // Cancelling only asks the caller to refresh.
                                        if (listener != null) {
                                            listener.onRefresh();
                                        }
                                    }

                                    @Override
                                    public void onReceive(int newValue) {
                                        if (listener != null) {
                                            listener.onRefresh();
                                        }
                                        // Receiving refreshes, then starts another round from the
                                        // dialog's new value, which passes through the cooldown
                                        // check again.
                                        rewardCoin(
                                                context,
                                                target,
                                                newValue,
                                                listener
                                        );
                                    }
                                });
                            }
                        }

                        @Override
                        public void onRewardVerify(AdInfo adInfo, RewardItem rewardItem) {
                            // Marks this round's reward as verified, which onClose reads.
                            super.onRewardVerify(adInfo, rewardItem);
                            // 自行处理激励验证事件
                            onRewardVerify = true;
                        }
                    });
            // Checks the handle that loadRewardedVideo just stored. A ready handle is shown at
            // once, a loading one shows a spinner until a load callback, and null gives a failure
            // toast.
            if (rewardedVideoAd != null) {
                if (rewardedVideoAd.isReady()) {
                    WGameSdk.REWARDED_VIDEO = true;
                    rewardedVideoAd.show(context);
                } else {
                    LoadingUtils.get().show(context);
                }
            } else {
                APPToast.show("广告加载失败");
            }
        }
    }

    /**
     * Lets the caller refresh its view after the reward dialog is cancelled or received; a null
     * listener is allowed.
     */
    public static interface Listener {
        public void onRefresh();
    }
}
