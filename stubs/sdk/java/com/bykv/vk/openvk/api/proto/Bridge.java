// Stand-in for the GroMore/Pangle SDK bridge: the call interface between the SDK and a custom adapter.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet valueSet, Class<T> cls);

    ValueSet values();
}
