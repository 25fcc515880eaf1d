package unnamed;

import java.util.HashMap;

/**
 * A one-entry HashMap that callers go on filling.
 */
public final class MapBuilder {
    private MapBuilder() {
    }

    public static <K, V> HashMap<K, V> of(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
