/*
 * Emits the close report for a normally played rewarded video. It writes the verification flags,
 * the code, and the click and skip counters collected by WGame$1 into the shared params map, and
 * adds custom_data as JSON when present. It then emits the result of the blocking updateAdAction
 * call, which runs on the io scheduler chosen in onClose.
 */
package com.dravator.app.sdk;

import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import org.json.JSONObject;

class WGame$1$4 implements FlowableOnSubscribe<Object> {
    final WGame$1 adListener;

    public WGame$1$4(WGame$1 adListener) {
        this.adListener = adListener;

    }

    public void subscribe(@NonNull final FlowableEmitter<Object> emitter) {
        adListener.params.put("ad_type", AdType.REWARDED_VIDEO.getValue());
        adListener.params.put("is_verify", String.valueOf(adListener.verify));
        adListener.params.put("client_verify", String.valueOf(adListener.clientVerify));
        adListener.params.put("click_times", String.valueOf(adListener.clickTimes));
        adListener.params.put("skip_times", String.valueOf(adListener.skipTimes));
        adListener.params.put("verify_code", String.valueOf(adListener.verifyCode));
        if (adListener.customData != null) {
            try {
                // A conversion failure is swallowed and custom_data is left out of the request.
                adListener.params.put("custom_data", new JSONObject(adListener.customData).toString());
            } catch (Exception ex) {

            }
        }
        emitter.onNext(adListener.this$0.updateAdAction(WGame.CLOSE, adListener.params, adListener.this$0.rewardedVideoAd));

    }
}
