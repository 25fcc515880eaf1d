package unnamed;

/**
 * A disk cache; its Factory is what DiskCacheConfig implements.
 */
public interface DiskCache {
    interface Factory {
    }
}
