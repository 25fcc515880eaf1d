// Stand-in for the GroMore/Pangle SDK location type; the app only ever answers null.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
