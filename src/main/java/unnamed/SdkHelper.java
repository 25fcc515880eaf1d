package unnamed;

/**
 * The clock the ad framework stamps shows with.
 */
public final class SdkHelper {
    private static final SdkHelper instance = new SdkHelper();

    public static SdkHelper getInstance() {
        return instance;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
