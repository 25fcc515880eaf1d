// Stand-in for the GroMore/Pangle SDK ad request slot: keeps what the app sets.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    String codeId, userId;
    int width, height, orientation;
    float expressWidth, expressHeight;
    MediationAdSlot mediationAdSlot;

    public String getCodeId() { return codeId; }

    public static final class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String v) { s.codeId = v; return this; }

        public Builder setImageAcceptedSize(int w, int h) { s.width = w; s.height = h; return this; }

        public Builder setExpressViewAcceptedSize(float w, float h) { s.expressWidth = w; s.expressHeight = h; return this; }

        public Builder setUserID(String v) { s.userId = v; return this; }

        public Builder setOrientation(int v) { s.orientation = v; return this; }

        public Builder setMediationAdSlot(MediationAdSlot v) { s.mediationAdSlot = v; return this; }

        public AdSlot build() { return s; }
    }
}
