// Stand-in for the GroMore Kuaishou draw-ad loader the app's custom adapter reports to.
package com.bytedance.msdk.adapter.ks;

public class KsDrawLoader {
    public void notifyAdFailed(int code, String message) {
    }
}
