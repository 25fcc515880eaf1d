package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

/**
 * Checks the w_sign of an envelope, the mirror of WEClient.encryption: the AES key is opened with
 * the server private key, the data decrypted, the hex turned back into the JSON map, and w_sign
 * verified (SHA256withRSA, client public key) over the other values joined in key order.
 */
public final class SignVerifier {
    public static boolean verify(String data, String key, String clientPublicKey, String serverPrivateKey) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64Coder.decode(serverPrivateKey.getBytes()))));
            String aesKey = new String(rsa.doFinal(Base64Coder.decode(key.getBytes())), StandardCharsets.US_ASCII);
            String json = HexCoder.hexToString(ColorEvaluator.decrypt(data, aesKey));
            TreeMap<String, String> map = new TreeMap<>();
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                map.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
            String sign = map.remove("w_sign");
            if (sign == null || sign.isEmpty()) {
                return false;
            }
            StringBuilder text = new StringBuilder();
            for (String value : map.values()) {
                text.append(value);
            }
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64Coder.decode(clientPublicKey.getBytes()))));
            signature.update(text.toString().getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64Coder.decode(sign.getBytes()));
        } catch (Exception e) {
            return false;
        }
    }
}
