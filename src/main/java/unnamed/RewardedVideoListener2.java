package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

/**
 * Rewarded video events: the common ad events plus cache, reward verification and video end.
 */
public interface RewardedVideoListener2 extends AdEventListener2 {
    void onCache(AdInfo adInfo);

    void onRewardVerify(AdInfo adInfo, RewardItem rewardItem);

    void onVideoComplete(AdInfo adInfo);

    void onVideoError(AdInfo adInfo);
}
