package unnamed;

import java.util.Base64;

/**
 * Standard Base64 without line breaks, the format both the app and its server use for keys,
 * signatures and cipher text.
 */
public final class Base64Coder {
    public static byte[] encode(byte[] data) {
        return Base64.getEncoder().encode(data);
    }

    public static byte[] decode(byte[] data) {
        return Base64.getDecoder().decode(data);
    }
}
