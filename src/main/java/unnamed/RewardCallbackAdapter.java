package unnamed;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.comm.listeners.ADRewardListener;

import java.util.Map;

/**
 * Passes reward events from the ad listener on to the mediation bridge as a value set.
 */
public final class RewardCallbackAdapter implements ADRewardListener {

    public final MediationBridge caller;

    public RewardCallbackAdapter(MediationBridge caller) {
        this.caller = caller;
    }

    @Override
    public void onReward(Map<String, Object> map) {
        AdLogger.log("onReward map = ", map);
        // Without a bridge the reward is only logged and then dropped.
        if (caller.bridge != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            // The raw reward map goes into the value set under key 50010, and the call is sent
            // with code 60007.
            builder.add(50010, map);
            caller.bridge.call(60007, builder.build(), Void.class);
        }
    }
}
