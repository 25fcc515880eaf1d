package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Provides a way to asynchronously wait for the completion of another asynchronous task.
 */
public interface ListenableFuture<V> extends Future<V> {
    /**
     * The listener runs on the given executor once this future completes.
     */
    void addListener(Runnable listener, Executor executor);
}
