package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Turns the lower-case hex text the envelope carries back into the UTF-8 text it encodes.
 */
public final class HexCoder {
    // Read by WEClient before it hex-encodes; nothing changes it.
    public static int state;

    public static String hexToString(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
