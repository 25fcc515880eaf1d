/*
 * Listener for one rewarded video request made by WGame.reward; it tracks the ad's lifecycle and
 * builds up the report data. The click, skip and reward-verify callbacks update counters, flags
 * and timestamps, some of them in the params map it shares with the report builders. Those
 * builders read the data when onClose, or the local fallback, sends the close report. Outcomes
 * reach the caller through WGame's one-element reward slot, which each delivery clears.
 */
package com.dravator.app.sdk;

import android.app.Activity;

import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

import unnamed.AppUtils;
import unnamed.ErrorCode;
import unnamed.ErrorException;
import unnamed.RewardedVideoListener;

/**
 * 激励视频加载监听
 */
class WGame$1 extends RewardedVideoListener {
    final WGame this$0;
    final WGame.RewardListener listener;
    /**
     * Set to true only by onShow; the watchdog reads it to decide whether the ad failed to appear.
     */
    boolean show = false;
    boolean verify;
    boolean clientVerify;
    int verifyCode;
    int clickTimes;
    int skipTimes;
    Map<String, Object> customData;
    /**
     * Report parameters shared with the report builders. The map starts with only the target, and
     * the callbacks add to it.
     */
    final Map params;
    final String target;

    public WGame$1(WGame game, String str, Map map, WGame.RewardListener rewardListener) {
        this.this$0 = game;
        this.target = str;
        this.params = map;
        this.listener = rewardListener;
    }

    @Override
    public void onCache(AdInfo adInfo) {
        AppUtils.logMessage("WGame", "onCache");
        this.show = false;
        this.this$0.rewardedVideoAd.show(this.this$0.getContext());
        // The watchdog checks show after 15 seconds, so show must be reset before the watchdog
        // starts.
        new Thread(new WGame$1$2(this)).start();
    }

    @Override
    public void onClick(AdInfo adInfo) {
        this.clickTimes++;
        this.params.put("click_timestamp", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onClose(AdInfo adInfo) {
        AppUtils.logMessage("WGame", "onClose");
        Flowable.create(new WGame$1$4(this), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WGame$1$3(this));
        // The report is sent asynchronously, so the ad is destroyed and the show listener is told
        // about the close without waiting for the server.
        this.this$0.rewardedVideoAd.destory();
        if (this.this$0.videoAdShowListener != null) {
            this.this$0.videoAdShowListener.onClose();
        }
    }

    @Override
    public void onException(ErrorException errorException) {
        AppUtils.logMessage("WGame", "onException:" + errorException.toString());
        if (this.this$0.reward_listener[0] != null) {
            this.this$0.reward_listener[0].onFailure(errorException);
            this.this$0.reward_listener[0] = null;
        }
    }

    public static void logShowSuccess(Object obj) {
        AppUtils.logMessage("WGame", "onShow success");
    }

    @Override
    public void onLoadFailure(AdError adError) {
        AppUtils.logMessage("WGame", "onLoadFailure:" + adError.toString());
        // The local fallback runs only when the review flag, ad blocking and error code 20005 all
        // hold and both local-video switches are on. Otherwise the pending listener gets a load
        // failure and the slot is cleared.
        if (WCoreData.get().getBoolean("app_store_review") && WCoreData.get().shouldBlockAds() &&
                adError.getCode() == 20005) {
            if (WCoreData.get().getBoolean("enabled_local_rewarded_video") &&
                    WCoreData.get().getBoolean("enabled_full_failure_local_rewarded_video")) {
                LRV.get().show((Activity) this.this$0.context, new WGame$1$1(this));
                return;
            }
        }
        if (this.this$0.reward_listener[0] != null) {
            this.this$0.reward_listener[0].onFailure(ErrorCode.AD_ERROR_LOAD_FAILURE.error);
            this.this$0.reward_listener[0] = null;
        }
    }

    @Override
    public void onLoadSuccess(AdInfo adInfo) {
        super.onLoadSuccess(adInfo);
        AppUtils.logMessage("WGame", "onLoadSuccess:" + adInfo.toString());
        // Registers this listener on the loaded handle before showing it.
        this.this$0.rewardedVideoAd.setTarget(this.target.toString());
        this.this$0.rewardedVideoAd.setListener(this);
        AppUtils.logError("WGame", "rewardedVideoAd show");
        this.this$0.rewardedVideoAd.show(this.this$0.getContext());
    }

    @Override
    public void onRewardVerify(AdInfo adInfo, RewardItem rewardItem) {
        this.clientVerify = true;
        this.verify = rewardItem.isVerify();
        this.customData = rewardItem.getCustomData();
        this.verifyCode = rewardItem.getCode();
        rewardItem.getMessage();
        this.params.put("client_verify_timestamp", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onShow(AdInfo adInfo) {
        RewardHintToast.show("看完视频即可获取奖励");
        this.show = true;
        AppUtils.logMessage("WGame", "onShow");
        this.params.put("ad_type", AdType.REWARDED_VIDEO.getValue());
        this.params.put("show_timestamp", String.valueOf(System.currentTimeMillis()));
        // The SHOW report is sent on an io thread, and its result is never delivered to the reward
        // slot.
        Flowable.create(emitter -> {
                    this$0.updateAdAction(WGame.SHOW, params, this$0.rewardedVideoAd);
                }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()).subscribe(new ResultConsumer());
        if (this.this$0.videoAdShowListener != null) {
            this.this$0.videoAdShowListener.onShow();
        }
        try {
            // A null eCPM is stored as 0.0. A non-numeric string throws in Double.valueOf, is
            // caught, and leaves the stored value unchanged. For example, "12.5" is saved as 12.5f
            // under latest_ecpm_REWARDED_VIDEO.
            String ecpmText = adInfo.getEcpm();
            String ecpm = "0";
            if (ecpmText != null) {
                ecpm = ecpmText;
            }
            Double ecpmValue = Double.valueOf(ecpm);
            WCoreData.get().putFloat("latest_ecpm_" + AdType.REWARDED_VIDEO.name(), ecpmValue.floatValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkip(AdInfo adInfo) {
        this.skipTimes++;
        this.params.put("skip_timestamp", String.valueOf(System.currentTimeMillis()));
    }
}
