package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Works on an aggregation cache on the given looper's thread.
 */
public class AggregationHandler extends Handler {
    public final AggregationCache cache;

    public AggregationHandler(AggregationCache cache, Looper looper) {
        super(looper);
        this.cache = cache;
    }
}
