package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

/**
 * No-op InterstitialFullListener (the common events come from the no-op SplashListener).
 */
public class InterstitialAdListener extends SplashListener implements InterstitialFullListener {
    @Override
    public void onCache(AdInfo adInfo) {
    }

    @Override
    public void onOpen(AdInfo adInfo) {
    }

    @Override
    public void onLeftApplication(AdInfo adInfo) {
    }

    @Override
    public void onRewardVerify(AdInfo adInfo, RewardItem rewardItem) {
    }

    @Override
    public void onSkippedVideo(AdInfo adInfo) {
    }

    @Override
    public void onVideoComplete(AdInfo adInfo) {
    }

    @Override
    public void onVideoError(AdInfo adInfo) {
    }
}
