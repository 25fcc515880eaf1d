package unnamed;

import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the request envelope (AES/ECB/PKCS5Padding, the key is the 16 ASCII bytes given), the
 * os name the auth request sends, and a debug log line.
 */
public final class ColorEvaluator {
    private static final String AES = "AES/ECB/PKCS5Padding";

    public static byte[] encrypt(byte[] plain, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance(AES);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(plain);
        } catch (Exception e) {
            throw new IllegalStateException("aes encrypt", e);
        }
    }

    /**
     * base64Cipher is the Base64 text encrypt's output was sent as; returns the UTF-8 plain text.
     */
    public static String decrypt(String base64Cipher, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"));
        byte[] plain = cipher.doFinal(Base64Coder.decode(base64Cipher.getBytes(StandardCharsets.US_ASCII)));
        return new String(plain, StandardCharsets.UTF_8);
    }

    public static String getOsName() {
        return "ANDROID";
    }

    public static void log(String msg) {
        Log.d("WCore", msg);
    }
}
