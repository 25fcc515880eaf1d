// Stand-in for the GroMore/Pangle SDK init config: keeps what the app sets.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public final class TTAdConfig {
    public String appId, appName, keywords, data;
    public boolean debug, useMediation, paid, allowShowNotify, supportMultiProcess;
    public int titleBarTheme;
    public TTCustomController customController;
    public MediationConfig mediationConfig;

    public static final class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String v) { c.appId = v; return this; }

        public Builder appName(String v) { c.appName = v; return this; }

        public Builder debug(boolean v) { c.debug = v; return this; }

        public Builder useMediation(boolean v) { c.useMediation = v; return this; }

        public Builder paid(boolean v) { c.paid = v; return this; }

        public Builder allowShowNotify(boolean v) { c.allowShowNotify = v; return this; }

        public Builder keywords(String v) { c.keywords = v; return this; }

        public Builder titleBarTheme(int v) { c.titleBarTheme = v; return this; }

        public Builder supportMultiProcess(boolean v) { c.supportMultiProcess = v; return this; }

        public Builder customController(TTCustomController v) { c.customController = v; return this; }

        public Builder setMediationConfig(MediationConfig v) { c.mediationConfig = v; return this; }

        public Builder data(String v) { c.data = v; return this; }

        public TTAdConfig build() { return c; }
    }
}
