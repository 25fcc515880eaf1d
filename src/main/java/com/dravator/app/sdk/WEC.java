/*
 * Implements RequestSigner.Crypto by handing decryption and encryption to two lazily built
 * WEClient instances with opposite key pairs. Keys are read from WCoreData only when each client
 * is first created, so later key changes are not picked up.
 */
package com.dravator.app.sdk;

import com.app.common.data.WCoreData;
import com.dravator.params.encryption.WEClient;

import java.util.Map;

import unnamed.RequestSigner;

public class WEC implements RequestSigner.Crypto {
    private static volatile WEClient decryptClient;
    private static volatile WEClient encryptClient;

    /**
     * The method is static synchronized, so creation and key setup happen once per process, under
     * the class lock.
     */
    public static synchronized WEClient getD() {
        if (decryptClient == null) {
            synchronized (WEC.class) {
                decryptClient = new WEClient();
                // Decryption pairs the client public key with the server private key.
                decryptClient.setClientPublicKey(WCoreData.get().getString("client_public_key"));
                decryptClient.setServerPrivateKey(WCoreData.get().getString("server_private_key"));
            }
        }
        return decryptClient;
    }

    /**
     * Uses double-checked locking: the client is published to the volatile field only after both
     * keys are set, so no thread sees it half configured.
     */
    public static WEClient getE() {
        if (encryptClient == null) {
            synchronized (WEC.class) {
                if (encryptClient == null) {
                    WEClient client = new WEClient();
                    client.setClientPrivateKey(WCoreData.get().getString("client_private_key"));
                    client.setServerPublicKey(WCoreData.get().getString("server_public_key"));
                    encryptClient = client;
                }
            }
        }
        return encryptClient;
    }

    @Override
    public Map<String, String> decrypt(Map<String, String> data) {
        return getD().decrypt(data);
    }

    @Override
    public Map<String, String> encryption(Map<String, String> data) {
        return getE().encryption(data);
    }
}
