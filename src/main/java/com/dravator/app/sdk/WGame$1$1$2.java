/*
 * Builds the close report for a rewarded video played by the local fallback player and emits the
 * server's answer once. It fills the shared params map with the verification state and counters
 * gathered by WGame$1. It then calls updateAdAction synchronously inside subscribe, so the network
 * call runs on the scheduler the subscriber chose, which is io in WGame$1$1.
 */
package com.dravator.app.sdk;

import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.UUID;

import org.json.JSONObject;

import unnamed.AppUtils;

class WGame$1$1$2 implements FlowableOnSubscribe<Object> {
    final WGame$1$1 localListener;

    public WGame$1$1$2(WGame$1$1 localListener) {
        this.localListener = localListener;
    }

    public void subscribe(@NonNull final FlowableEmitter<Object> e) {
        WGame$1 adListener = localListener.adListener;
        adListener.params.put("ad_type", AdType.REWARDED_VIDEO.getValue());
        adListener.params.put("is_verify", String.valueOf(adListener.verify));
        adListener.params.put("client_verify", String.valueOf(adListener.clientVerify));
        adListener.params.put("click_times", String.valueOf(adListener.clickTimes));
        adListener.params.put("skip_times", String.valueOf(adListener.skipTimes));
        adListener.params.put("verify_code", String.valueOf(adListener.verifyCode));
        // A fresh tracking id made from the MD5 hex of a random UUID. updateAdActionProxy copies
        // params after the ad handle's own tracking id, so this value replaces it.
        adListener.params.put("ad_tracking_id", String.valueOf(AppUtils.md5Hex(UUID.randomUUID().toString())));
        adListener.params.put("w_sdk_local_rewarded_video", String.valueOf(true));
        adListener.params.put("w_sdk_review_ad", String.valueOf(WCoreData.get().shouldBlockAds()));
        // If the custom data cannot be turned into JSON, the exception is dropped and custom_data
        // is not sent.
        if (adListener.customData != null) {
            try {
                adListener.params.put("custom_data", new JSONObject(adListener.customData).toString());
            } catch (Exception ex) {
            }
        }
        e.onNext(adListener.this$0.updateAdAction("close", adListener.params, adListener.this$0.rewardedVideoAd));
    }
}
