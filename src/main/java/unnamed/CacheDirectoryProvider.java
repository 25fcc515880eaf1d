package unnamed;

/**
 * Supplies the cache directory a DiskCacheConfig builds its cache in.
 */
public interface CacheDirectoryProvider extends DiskCacheConfig.Factory {
}
