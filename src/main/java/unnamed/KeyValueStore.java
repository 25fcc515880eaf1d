package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.app.common.data.WCoreData;

import java.util.EnumMap;

public final class KeyValueStore {
    public static volatile KeyValueStore instance;
    public final MMKV store;

    public KeyValueStore() {
        Context context = WCoreData.get().getContext();
        // Shrunk read of an MMKV-internal enum table; unused, and not public MMKV API:
        // EnumMap<MmkvEnumKey, Integer> map = MMKV.O8〇oO8〇88;
        // MMKV must be initialized, here with an mmkv directory under the app files directory,
        // before defaultMMKV is called.
        MMKV.initialize(context, context.getFilesDir().getAbsolutePath() + "/mmkv");
        this.store = MMKV.defaultMMKV();
    }
}
