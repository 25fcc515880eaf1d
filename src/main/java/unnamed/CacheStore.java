package unnamed;

import com.bumptech.glide.util.LruCache;

/**
 * The least-recently-used map behind a KeyedCache.
 */
public class CacheStore extends LruCache<Object, Object> {
    public CacheStore(long size) {
        super(size);
    }
}
