// Stand-in for the GroMore/Pangle SDK mediation config: keeps what the app sets.
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    public MediationConfigUserInfoForSegment userInfo;
    public boolean openAdnTest, https;
    public String wxAppId;

    public static final class Builder {
        private final MediationConfig c = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment v) { c.userInfo = v; return this; }

        public Builder setOpenAdnTest(boolean v) { c.openAdnTest = v; return this; }

        public Builder setWxAppId(String v) { c.wxAppId = v; return this; }

        public Builder setHttps(boolean v) { c.https = v; return this; }

        public MediationConfig build() { return c; }
    }
}
