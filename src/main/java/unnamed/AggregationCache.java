package unnamed;

import android.content.Context;

/**
 * The named store of aggregated log metrics of one process.
 */
public class AggregationCache {
    public final Context context;
    public final String name;

    public AggregationCache(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
