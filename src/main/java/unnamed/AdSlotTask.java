/*
 * Runnable that hands the stored ad slot value set to the bridge, then calls
 * ThreadHelper.saveSampledKey with the context and a key.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public final class AdSlotTask implements Runnable {

    public final Context context;
    public final AdBridge bridge;
    public final MediationAdSlotValueSet slotValues;

    public AdSlotTask(AdBridge bridge, MediationAdSlotValueSet slotValues, Context context) {
        this.bridge = bridge;
        this.slotValues = slotValues;
        this.context = context;
    }

    @Override
    public void run() {
        bridge.setSlotValues(slotValues);

        // The key is this class's fully qualified name, so every run passes the same string.
        String key = AdSlotTask.class.getName();
        ThreadHelper.saveSampledKey(context, key);
    }
}
