// Stand-in for the GroMore/Pangle SDK per-ad mediation manager (readiness, ecpm, load info).
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.List;

public interface MediationBaseManager {
    boolean isReady();

    void destroy();

    MediationAdEcpmInfo getBestEcpm();

    MediationAdEcpmInfo getShowEcpm();

    List<MediationAdLoadInfo> getAdLoadInfo();
}
