package unnamed;

/**
 * Listens to a cache config; release() drops what it holds when the config is replaced.
 */
public interface CacheListener {
    void release();

    // Stops a download in progress (the update screen's cancel button).
    void cancel();
}
