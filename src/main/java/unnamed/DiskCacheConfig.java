/*
 * Disk cache settings: a fixed size limit and the factory that supplies the cache directory.
 */
package unnamed;

public class DiskCacheConfig implements DiskCache.Factory {
    public interface Factory {

    }

    /**
     * 250 MiB, which is 262,144,000 bytes.
     */
    public final long maxDiskCacheSize = 250 * 1024 * 1024L;
    public final Factory diskCacheFactory;

    public DiskCacheConfig(CacheDirectoryProvider diskCacheFactory) {
        this.diskCacheFactory = diskCacheFactory;
    }
}
