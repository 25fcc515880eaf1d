package unnamed;

import android.content.Context;

/**
 * A rewarded video that can be shown; its listener can be swapped for the newest caller.
 */
public interface RewardedVideoAdHandle extends RewardedVideoAd {
    void setListener(RewardedVideoListener2 listener);

    void setTarget(String target);

    void show(Context context);

    String getGroupAdUnitId();
}
