package unnamed;

import java.util.ArrayDeque;

/**
 * Keeps one shared instance per equal model, so equal models map to the same object.
 */
public class KeyedCache<A, B> {
    public final CacheStore store = new CacheStore(250);

    /** A pooled lookup key wrapping a model. */
    public static final class CacheKey {
        public static final ArrayDeque<CacheKey> pool = new ArrayDeque<>(0);
        private Object model;

        public static CacheKey obtain(Object model) {
            CacheKey key;
            synchronized (pool) {
                key = pool.poll();
            }
            if (key == null) {
                key = new CacheKey();
            }
            key.model = model;
            return key;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CacheKey && model.equals(((CacheKey) o).model);
        }

        @Override
        public int hashCode() {
            return model.hashCode();
        }
    }
}
