package unnamed;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

/**
 * WCoreData's storage: every write goes to MMKV and to SharedPreferences; reads try MMKV first.
 */
public final class KvStorage {
    public MMKV mmkv;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public final long getLong(String key, long defValue) {
        long value = mmkv.getLong(key, defValue);
        return value == defValue ? sharedPreferences.getLong(key, defValue) : value;
    }

    public final void putLong(String key, long value) {
        mmkv.putLong(key, value);
        mmkv.apply();
        editor.putLong(key, value).apply();
    }
}
