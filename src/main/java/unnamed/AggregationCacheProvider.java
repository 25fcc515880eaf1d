/*
 * A factory that builds an AggregationHandler on the given Looper, backed by an AggregationCache
 * named after the cache tag.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

public final class AggregationCacheProvider extends Factory implements MapSupplier {
    public final Looper looper;
    public final String cacheTag;
    public final Context context;

    public AggregationCacheProvider(Application application, Looper looper, String cacheTag) {
        super(0);
        this.cacheTag = cacheTag;
        this.context = application;
        this.looper = looper;
    }

    @Override
    public Object invoke() {
        // For example, cacheTag "main" gives the name "applog-aggregation-main". Each invoke()
        // builds a new cache and handler.
        String tag = "applog-aggregation-" + cacheTag;
        AggregationCache cache = new AggregationCache(context, tag);
        return new AggregationHandler(cache, looper);
    }
}
