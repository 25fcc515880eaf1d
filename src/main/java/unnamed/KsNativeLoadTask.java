/*
 * A Runnable that starts a native ad load on the adapter with the slot settings and loader. It
 * then records this class's name through ThreadHelper.saveSampledKey.
 */
package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public final class KsNativeLoadTask implements Runnable {
    public final Context context;
    public final KsNativeAdapter adapter;
    public final KsNativeLoader loader;
    public final MediationAdSlotValueSet slotValueSet;

    public KsNativeLoadTask(Context context, KsNativeAdapter adapter, KsNativeLoader loader, MediationAdSlotValueSet slotValueSet) {
        this.context = context;
        this.adapter = adapter;
        this.loader = loader;
        this.slotValueSet = slotValueSet;
    }

    @Override
    public void run() {
        // The adapter gets the application context, not the context passed in. The sampled key is
        // saved only after loadAd returns or throws.
        Context applicationContext = this.context.getApplicationContext();
        this.adapter.loadAd(applicationContext, this.slotValueSet, this.loader);
        ThreadHelper.saveSampledKey(context.getApplicationContext(), KsNativeLoadTask.class.getName());
    }
}
