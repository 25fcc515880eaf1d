// Stand-in for the GroMore/Pangle SDK ad manager: hands out the stand-in ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    public String getSDKVersion() {
        return "stand-in";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
