// Stand-in for the GroMore/Pangle SDK slot values a custom adapter loads with.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public interface MediationAdSlotValueSet {
    String getADNId();

    int getWidth();

    int getHeight();

    int getAdCount();
}
