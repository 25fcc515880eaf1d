package unnamed;

import android.content.Context;

/**
 * A full-screen interstitial ad that can be shown.
 */
public interface InterstitialFullAd extends RewardedVideoAd {
    void show(Context context);
}
