package unnamed;

import java.io.Serializable;

/**
 * Base of the function objects (LinkedHashMapFactory, AggregationCacheProvider, ...): keeps the arity.
 */
public abstract class Factory implements Serializable {
    public final int arity;

    public Factory(int arity) {
        this.arity = arity;
    }
}
