/*
 * Extends the rewarded-video contract with a splash listener and a way to show the ad inside a
 * given container view.
 */
package unnamed;

import android.view.ViewGroup;

public interface AdDisplay extends RewardedVideoAd {
    void setListener(SplashListener listener);

    void show(ViewGroup viewGroup);
}
