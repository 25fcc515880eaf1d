// Stand-in for the GroMore/Pangle SDK rewarded video: show plays the placeholder activity and fires
// show -> video complete -> reward arrived -> close (close alone when left early). It pays nobody.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTRewardVideoAd extends StandInAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        super(slot);
    }

    public MediationBaseManager getMediationManager() {
        return this;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    public void showRewardVideoAd(Activity activity) {
        play(activity, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener == null) return;
            listener.onVideoComplete();
            Bundle extra = new Bundle();
            extra.putInt("reward_extra_key_error_code", 0);
            extra.putString("reward_extra_key_reward_name", slot.mediationAdSlot != null ? slot.mediationAdSlot.rewardName : null);
            extra.putFloat("reward_extra_key_reward_amount", slot.mediationAdSlot != null ? slot.mediationAdSlot.rewardAmount : 0);
            listener.onRewardArrived(true, 0, extra);
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }
}
