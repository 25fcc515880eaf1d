// Stand-in for the GroMore/Pangle SDK ecpm info of a loaded or shown ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    private final String sdkName, slotId, ecpm, requestId;

    public MediationAdEcpmInfo(String sdkName, String slotId, String ecpm, String requestId) {
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.requestId = requestId;
    }

    public String getSdkName() { return sdkName; }

    public String getSlotId() { return slotId; }

    public String getEcpm() { return ecpm; }

    public String getRequestId() { return requestId; }
}
