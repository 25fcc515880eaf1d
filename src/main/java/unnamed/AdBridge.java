package unnamed;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * A custom adapter's link to the mediation SDK: it keeps the slot values of the current load.
 */
public class AdBridge {
    public MediationAdSlotValueSet slotValues;

    public void setSlotValues(MediationAdSlotValueSet slotValues) {
        this.slotValues = slotValues;
    }
}
