// Stand-in for the GroMore Kuaishou native-ad loader type the app's custom adapter is handed.
package com.bytedance.msdk.adapter.ks;

public class KsNativeLoader {
}
