// Stand-in for the GroMore mediation test tool (not served on Maven Central): a debug screen of the ad
// vendor that this build doesn't have, so launching it does nothing.
package com.bytedance.mtesttools.api;

import android.content.Context;

public final class TTMediationTestTool {
    public static void launchTestTools(Context context, Object callback) {
    }
}
