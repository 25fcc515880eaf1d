package unnamed;

import com.app.common.data.WCoreData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Loads the SDK settings shipped as the asset w_sdk_config.json (plain JSON), and holds the
 * Base64 decode table WSDKInit uses for its embedded config.
 */
public final class ConfigDataLoader {
    public static final String ASSET = "w_sdk_config.json";

    /** Value of each ASCII character in the standard Base64 alphabet; -1 for any other. */
    public static final byte[] DECODE_TABLE = new byte[128];

    static {
        java.util.Arrays.fill(DECODE_TABLE, (byte) -1);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            DECODE_TABLE[alphabet.charAt(i)] = (byte) i;
        }
    }

    private ConfigDataLoader() {
    }

    /** The bytes of the settings asset; WCoreData must have been given its context. */
    public static byte[] load() throws Exception {
        try (InputStream in = WCoreData.get().getContext().getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
