// Stand-in for Tencent MMKV (its native library can't load on a JVM): a small key-value store with
// only the members the app calls, each instance kept in memory and written to a file under the root
// directory given to initialize().
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final File file;
    // Values are stored as text with a one-letter type prefix: s, i, l, f or b.
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
            }
        }
    }

    public static String initialize(Context context, String root) {
        rootDir = root;
        new File(root).mkdirs();
        return root;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(rootDir, mmapID);
        String path = file.getAbsolutePath();
        MMKV kv = INSTANCES.get(path);
        if (kv == null) {
            kv = new MMKV(file);
            INSTANCES.put(path, kv);
        }
        return kv;
    }

    private synchronized String read(String key, char type) {
        String v = values.getProperty(key);
        return v != null && v.length() > 0 && v.charAt(0) == type ? v.substring(1) : null;
    }

    private synchronized MMKV write(String key, char type, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, type + String.valueOf(value));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException ignored) {
        }
        return this;
    }

    public String getString(String key, String defValue) {
        String v = read(key, 's');
        return v == null ? defValue : v;
    }

    public MMKV putString(String key, String value) {
        return write(key, 's', value);
    }

    public int getInt(String key, int defValue) {
        String v = read(key, 'i');
        return v == null ? defValue : Integer.parseInt(v);
    }

    public MMKV putInt(String key, int value) {
        return write(key, 'i', value);
    }

    public long getLong(String key, long defValue) {
        String v = read(key, 'l');
        return v == null ? defValue : Long.parseLong(v);
    }

    public MMKV putLong(String key, long value) {
        return write(key, 'l', value);
    }

    public float getFloat(String key, float defValue) {
        String v = read(key, 'f');
        return v == null ? defValue : Float.parseFloat(v);
    }

    public MMKV putFloat(String key, float value) {
        return write(key, 'f', value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        String v = read(key, 'b');
        return v == null ? defValue : Boolean.parseBoolean(v);
    }

    public MMKV putBoolean(String key, boolean value) {
        return write(key, 'b', value);
    }

    public synchronized void clearAll() {
        values.clear();
        file.delete();
    }

    // Every put is already on disk.
    public void apply() {
    }

    public boolean commit() {
        return true;
    }
}
