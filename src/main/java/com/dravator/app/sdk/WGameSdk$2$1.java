/*
 * Handles the result of the local rewarded video that WGameSdk$2.onLoadFailure falls back to. On
 * success it bumps a stored counter. It then adds the outer listener's verify state and some
 * local-video markers to the shared params map on an IO thread, and sends a close action through
 * WGameSdk.updateAdAction. On the main thread it hands the outcome to the pending reward listener.
 */
package com.dravator.app.sdk;

import com.dravator.app.graphql.gen.types.GCRewardResult;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ErrorCode;
import unnamed.ErrorException;
import unnamed.ValueHolder;

class WGameSdk$2$1 implements LRV.Listener {
    /**
     * Outer rewarded-video listener. Its params map, counters and verify fields are read here, and
     * its sdk field gives the pending reward listener and the ad handle.
     */
    final WGameSdk$2 adListener;

    public WGameSdk$2$1(WGameSdk$2 adListenerVar) {
        this.adListener = adListenerVar;
    }

    @Override
    public void onSuccess() {
        // Read-modify-write of a stored count on the calling thread, before the report starts.
        // With no stored value the default 0 makes the first success store 1.
        WCoreData.get().saveInt("local_re_view_reward_count", WCoreData.get().getIntWithDefault("local_re_view_reward_count", 0) + 1);

        // This is the same map instance that reward created and the outer listener fills, so
        // timestamps from onShow, onClick and onSkip go out with this report.
        Map params = adListener.params;
        Flowable.create((FlowableEmitter<ValueHolder<List<GCRewardResult>>> emitter) -> {
            params.put("ad_type", AdType.REWARDED_VIDEO.getValue());
            params.put("is_verify", String.valueOf(adListener.verify));
            params.put("client_verify", String.valueOf(adListener.clientVerify));
            params.put("click_times", String.valueOf(adListener.clickTimes));
            params.put("skip_times", String.valueOf(adListener.skipTimes));
            params.put("verify_code", String.valueOf(adListener.verifyCode));

            // A fresh id is made per report as the MD5 hex of a random UUID. updateAdActionProxy
            // copies moreParams after the ad handle's tracking id, so this value replaces it.
            params.put("ad_tracking_id", String.valueOf(AppUtils.md5Hex(UUID.randomUUID().toString())));

            params.put("w_sdk_local_rewarded_video", String.valueOf(true));
            params.put("w_sdk_review_ad", String.valueOf(WCoreData.get().shouldBlockAds()));

            if (adListener.customData != null) {
                try {
                    params.put("custom_data", new JSONObject(adListener.customData).toString());
                } catch (Exception e) {
                }
            }

            ValueHolder<List<GCRewardResult>> valueHolder = WGameSdk.get().updateAdAction(WGameSdk.CLOSE, params, adListener.sdk.rewardedVideoAd);
            emitter.onNext(valueHolder);

        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Whichever branch runs, the pending listener is told once and then cleared,
                    // so no later callback can notify it again.
                    ErrorException parent = list.parent;
                    if (parent != null) {
                        if (adListener.sdk.reward_listener[0] != null) {
                            adListener.sdk.reward_listener[0].onFailure(parent);
                            adListener.sdk.reward_listener[0] = null;
                        }
                    } else {
                        List<GCRewardResult> data = list.value;
                        if (adListener.sdk.reward_listener[0] != null) {
                            adListener.sdk.reward_listener[0].onSuccess(data);
                            adListener.sdk.reward_listener[0] = null;
                        }
                    }
                });

    }

    @Override
    public void onFailure() {
        // Reports through the listener passed to reward rather than through reward_listener[0], so
        // the slot is left as it was.
        if (this.adListener.listener != null) {
            this.adListener.listener.onFailure(ErrorCode.AD_ERROR_REWARDED_VIDEO_VERIFY_FAILURE.error);
        }
    }
}
