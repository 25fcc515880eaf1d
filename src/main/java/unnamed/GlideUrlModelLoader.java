/*
 * Turns a RequestUrl model into load data whose fetcher streams that URL, using a timeout read
 * from the request options. When a cache is present, URLs that map to the same key are collapsed
 * to the first instance stored, so later requests reuse that object. The Factory creates one cache
 * and gives it to each loader it builds, so that reuse holds across all of them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class GlideUrlModelLoader implements ModelDataLoader {
    /**
     * Per-request timeout read by buildLoadData, which falls back to 2500 when the options do not
     * set it.
     */
    public static final Option<Integer> timeoutOption;
    @Nullable
    public final KeyedCache<RequestUrl, RequestUrl> modelCache;

    public GlideUrlModelLoader(@Nullable final KeyedCache<RequestUrl, RequestUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(@NonNull final Object o) {
        // Accepts any model, so buildLoadData relies on only RequestUrl models being routed here
        // and casts without a check.
        return true;
    }

    @Override
    public final ModelDataLoader.LoadData buildLoadData(@NonNull Object o, final int n, final int n2, @NonNull final Options options) {
        RequestUrl url = (RequestUrl) o;
        final KeyedCache<RequestUrl, RequestUrl> cache = this.modelCache;
        if (cache != null) {
            // The key is pooled, so it is only borrowed for this lookup.
            final KeyedCache.CacheKey key = KeyedCache.CacheKey.obtain(url);
            final CacheStore store = cache.store;
            final Object cached = store.get(key);
            // the lookup key goes back to the shared pool
            final ArrayDeque pool = KeyedCache.CacheKey.pool;
            synchronized (pool) {
                pool.offer(key);
            }
            final RequestUrl cachedUrl = (RequestUrl) cached;
            if (cachedUrl == null) {
                // A fresh key is obtained because the lookup key has already gone back to the pool
                // and may be reused elsewhere. On a miss this URL becomes the stored instance.
                store.put(KeyedCache.CacheKey.obtain(url), url);
            } else {
                // On a hit the cached instance replaces the incoming one, so both the load data
                // and the fetcher use it.
                url = cachedUrl;
            }
        }
        final int timeout = options.get(GlideUrlModelLoader.timeoutOption).intValue();
        return new ModelDataLoader.LoadData<>(url, new UrlStreamFetcher(url, timeout));
    }

    static {
        timeoutOption = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    }

    public static final class Factory implements Transformer2<RequestUrl, InputStream> {
        public final KeyedCache<RequestUrl, RequestUrl> cache;

        public Factory() {
            // One cache per factory, shared by every loader that transform returns.
            this.cache = new KeyedCache<RequestUrl, RequestUrl>();
        }

        @NonNull
        @Override
        public final ModelDataLoader<RequestUrl, InputStream> transform(final LoaderRegistry registry) {
            return new GlideUrlModelLoader(this.cache);
        }
    }
}
