package unnamed;

import com.dravator.app.sdk.WEC;

import java.util.Map;

/**
 * The envelope of every request and reply. It hands maps to its Crypto, which is WEC (WEClient
 * with the keys of the settings): encrypt/sign seal a request map into {data, key}, decrypt opens
 * and verifies a reply (null when it does not verify).
 */
public final class RequestSigner {
    public interface Crypto {
        Map<String, String> encryption(Map<String, String> data);

        Map<String, String> decrypt(Map<String, String> data);
    }

    private static final RequestSigner INSTANCE = new RequestSigner();

    public Crypto crypto = new WEC();

    public static RequestSigner getInstance() {
        return INSTANCE;
    }

    public Map<String, String> encrypt(Map params) {
        return crypto.encryption(params);
    }

    public Map<String, String> sign(Map params) {
        return encrypt(params);
    }

    // Raw, as WGameSdk reads the opened map as Map<String, Object>.
    public Map decrypt(Map params) {
        return crypto.decrypt(params);
    }
}
