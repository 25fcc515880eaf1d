package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.Map;

/**
 * Base of every ad handle: readiness, release, and what reports need to know about the ad.
 */
public interface RewardedVideoAd {
    boolean isReady();

    void destory();

    String getAdTrackingId();

    AdInfo getAdInfo();

    AdType getAdType();

    void setExtendedParameter(Map<String, Object> map);
}
