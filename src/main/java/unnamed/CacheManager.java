package unnamed;

/**
 * Holds the cache config in force (CacheConfig.Initializer2.init hands it over).
 */
public final class CacheManager {
    private static volatile CacheConfig config;

    public static void setConfig(CacheConfig newConfig) {
        config = newConfig;
    }

    public static CacheConfig getConfig() {
        return config;
    }
}
