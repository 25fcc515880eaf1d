package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * Loads Kuaishou native ads for the mediation SDK.
 */
public interface KsNativeAdapter {
    void loadAd(Context context, MediationAdSlotValueSet slotValues, KsNativeLoader loader);
}
