// Stand-in for the GroMore/Pangle SDK value-set builder custom adapters pass results with (no SDK reads them here).
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class MediationValueSetBuilder {

    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }

    public MediationValueSetBuilder add(int key, Object value) {
        return this;
    }

    public ValueSet build() {
        return new ValueSet() {
        };
    }
}
