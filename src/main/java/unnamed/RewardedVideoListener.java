package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

/**
 * No-op RewardedVideoListener2 (the common events come from the no-op SplashListener).
 */
public class RewardedVideoListener extends SplashListener implements RewardedVideoListener2 {
    @Override
    public void onCache(AdInfo adInfo) {
    }

    @Override
    public void onRewardVerify(AdInfo adInfo, RewardItem rewardItem) {
    }

    @Override
    public void onVideoComplete(AdInfo adInfo) {
    }

    @Override
    public void onVideoError(AdInfo adInfo) {
    }
}
