package unnamed;

import com.dravator.sdk.impl.adspark.RangersAppLogSdk;

/**
 * Lazily created singleton whose instance initializer creates a RangersAppLogSdk by reflection and
 * exposes it as DidInfo.
 */
public final class SdkHolder {
    public static SdkHolder instance = null;

    public SdkHolder() {
    }

    public static synchronized SdkHolder getInstance() {
        if (instance == null) {
            synchronized (SdkHolder.class) {
                instance = new SdkHolder();
            }
        }
        return instance;
    }

    public final DidInfo sdk;

    {
        DidInfo tmp = null;
        try {
            // Any failure, the cast included, is swallowed and leaves sdk null, so callers must
            // check it.
            tmp = (DidInfo) RangersAppLogSdk.class.newInstance();
        } catch (Exception ignored) {
        }
        sdk = tmp;
    }

}
