package unnamed;

import com.bumptech.glide.util.Preconditions;

/**
 * Caches the first non-null delegate result, using double-checked locking so concurrent callers
 * share one value.
 */
public final class LazySupplier implements Supplier<Object> {
    public volatile Object value;
    public final Supplier delegate;

    public LazySupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.Supplier
    public final Object get() {
        if (this.value == null) {
            synchronized (this) {
                // Rechecked under the lock so a waiting thread skips the delegate. A null result
                // fails the check and leaves value null, so the next get retries.
                if (this.value == null) {
                    Object obj = this.delegate.get();
                    Preconditions.checkNotNull(obj, "Argument must not be null");
                    this.value = obj;
                }
            }
        }
        return this.value;
    }
}
