// Stand-in for the GroMore/Pangle SDK segment user info: keeps what the app sets.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public final class MediationConfigUserInfoForSegment {
    public String userId, gender, channel, subChannel, userValueGroup;
    public int age;
    public Map<String, String> customInfos;

    public void setUserId(String v) { userId = v; }

    public void setGender(String v) { gender = v; }

    public void setChannel(String v) { channel = v; }

    public void setSubChannel(String v) { subChannel = v; }

    public void setAge(int v) { age = v; }

    public void setUserValueGroup(String v) { userValueGroup = v; }

    public void setCustomInfos(Map<String, String> v) { customInfos = v; }
}
