// Stand-in for the GroMore/Pangle SDK mediation slot options: keeps what the app sets.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public final class MediationAdSlot {
    public boolean muted, bidNotify;
    public float volume;
    public String scenarioId, rewardName;
    public int rewardAmount;
    public final Map<String, Object> extraObject = new HashMap<>();

    public static final class Builder {
        private final MediationAdSlot s = new MediationAdSlot();

        public Builder setMuted(boolean v) { s.muted = v; return this; }

        public Builder setVolume(float v) { s.volume = v; return this; }

        public Builder setExtraObject(String key, Object v) { s.extraObject.put(key, v); return this; }

        public Builder setBidNotify(boolean v) { s.bidNotify = v; return this; }

        public Builder setScenarioId(String v) { s.scenarioId = v; return this; }

        public Builder setRewardName(String v) { s.rewardName = v; return this; }

        public Builder setRewardAmount(int v) { s.rewardAmount = v; return this; }

        public MediationAdSlot build() { return s; }
    }
}
