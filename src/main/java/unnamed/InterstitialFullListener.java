package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

/**
 * Interstitial (full-screen) ad events: the common ad events plus the video ones.
 */
public interface InterstitialFullListener extends AdEventListener2 {
    void onCache(AdInfo adInfo);

    void onOpen(AdInfo adInfo);

    void onLeftApplication(AdInfo adInfo);

    void onRewardVerify(AdInfo adInfo, RewardItem rewardItem);

    void onSkippedVideo(AdInfo adInfo);

    void onVideoComplete(AdInfo adInfo);

    void onVideoError(AdInfo adInfo);
}
