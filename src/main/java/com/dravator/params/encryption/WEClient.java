/*
 * Wraps a parameter map in a signed, encrypted envelope and unwraps one. encryption sorts the
 * entries, signs their values with clientPrivateKey into w_sign, serialises to JSON, hex-encodes
 * it, encrypts that with a fresh random 16-character key through ColorEvaluator, and RSA-encrypts
 * the key with serverPublicKey, returning data and key. decrypt checks the pair with SignVerifier,
 * recovers the key with serverPrivateKey and reverses the steps. The four key strings are mutable
 * fields read at call time, and both methods are synchronized on the instance.
 */
package com.dravator.params.encryption;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

import unnamed.Base64Coder;
import unnamed.ColorEvaluator;
import unnamed.HexCoder;
import unnamed.GsonHolder;
import unnamed.PermissionException;
import unnamed.RandomHolder;
import unnamed.SignVerifier;
import unnamed.WCoreConfigUtil;

public final class WEClient {
    /**
     * Base64 PKCS#8 RSA private key used for signing in encryption; a null or empty value makes
     * w_sign an empty string.
     */
    public String clientPrivateKey = "CLIENT_PRIVATE_KEY_PLACEHOLDER";
    public String clientPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCUcKZwYGp0YfG/8oU6bmdaW42Ko69giSjsNn/e9aePqF87XuuZZBeQ6vlj9sEESko+mq3aR4SRSmQK/ThKLeRX+p5TyR8xMXvCvNV7vqVxeaFFofLmJ8+KHMzDQHnFAp9wDlOKPve1WF2Me7tO4C4bO8+S44BDAozSIfcpII7CGQIDAQAB";
    /**
     * Used by decrypt both as SignVerifier input and, after Base64 decoding as PKCS#8, to
     * RSA-decrypt the key field.
     */
    public String serverPrivateKey = "SERVER_PRIVATE_KEY_PLACEHOLDER";
    public String serverPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC5pbVpGA4q4+eLzeE9CrnKAHA79DaCXQ1MBsUdBjfWjveF/HMpYepMTJNrY+O6MePvPHYdhVPuDkg1GXdU7MFgChCmUhh8GHLLm93u7CIoe7VNUiACg9ATHhzcquKVI2HrkKo/uf1HIPdwWDvweIeY1ftbpcMhGA9yd/12CKwarwIDAQAB";
    /**
     * Each setter returns this so keys can be set in one chain.
     */
    public WEClient setClientPrivateKey(String clientPrivateKey) {
        this.clientPrivateKey = clientPrivateKey;
        return this;
    }
    public WEClient setClientPublicKey(String clientPublicKey) {
        this.clientPublicKey = clientPublicKey;
        return this;
    }
    public WEClient setServerPrivateKey(String serverPrivateKey) {
        this.serverPrivateKey = serverPrivateKey;
        return this;
    }
    public WEClient setServerPublicKey(String serverPublicKey) {
        this.serverPublicKey = serverPublicKey;
        return this;
    }
    /**
     * Returns null for a null map or when the RSA step fails; otherwise a new map holding exactly
     * the data and key entries.
     */
    public synchronized Map<String, String> encryption(Map<String, String> paraMap) {
        if(paraMap == null) {
            return null;
        }
        // Copying into a TreeMap leaves the caller's map unchanged and sorts the keys, so the
        // signed string does not depend on the order of the caller's map.
        Map<String, String> treeMap = new TreeMap<String, String>();
        treeMap.putAll(paraMap);
        Iterator<String> iter=treeMap.keySet().iterator();
        while(iter.hasNext()) {
            String key=iter.next();
            String val=treeMap.get(key);
            // Entries whose value is null are dropped before signing and serialising.
            if(key==null||val==null){
                iter.remove();
            }
        }
        String w_sign = null;
        final String w_sign_private = clientPrivateKey;
        if(w_sign_private == null || w_sign_private.length() == 0) {
            w_sign = "";
        } else {
            // Only values are joined, in key order, with no keys or separators: {b=2, a=1} signs
            // "12", the same string as {a=12}.
            StringBuffer stringBuffer = new StringBuffer();
            Iterator<Map.Entry<String, String>> entries = treeMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                stringBuffer.append(entry.getValue());
            }
            //进行签名
            String noSign = stringBuffer.toString();
            try {
                // The key is Base64-decoded as PKCS#8, the UTF-8 bytes are signed with
                // SHA256withRSA, and the signature is Base64-encoded; any failure leaves w_sign
                // null.
                PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(Base64Coder.decode(w_sign_private.getBytes()));
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                PrivateKey priKey = keyFactory.generatePrivate(pkcs8KeySpec);
                java.security.Signature signature = java.security.Signature.getInstance("SHA256WithRSA");
                signature.initSign(priKey);
                signature.update(noSign.getBytes("UTF-8"));
                byte[] signed = signature.sign();
                w_sign = new String(Base64Coder.encode(signed));
            } catch (Exception e) {
                e.printStackTrace();
                w_sign = null;
            }
        }
        // Added after signing, so w_sign is not part of the signed text; a w_sign entry from the
        // caller is replaced.
        treeMap.put("w_sign", w_sign);
        String data = GsonHolder.getInstance().gson.toJson(treeMap);
//        AES加密
        SecureRandom random = RandomHolder.random;
        StringBuilder builder = new StringBuilder();
        int length = 16;
        // Each of the 16 characters is a digit 0-9 half the time, otherwise a letter at 65 ('A')
        // or 97 ('a') plus 0-25, so the key is always 16 ASCII bytes, for example
        // "4kQ09zTb1m3XyA8c".
        for (int i = 0; i < length; i++) {
            if(random.nextInt(2) % 2 == 0) {
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97; //取得大写字母还是小写字母
                builder.append((char) (choice + random.nextInt(26)));
            } else {
                builder.append(Integer.toString(random.nextInt(10)));
            }
        }
        String aesKey = builder.toString();

        int hexState = HexCoder.state;
        String aesMsg;
        try {
            final String text = data;
            if(text != null) {
                byte[] bytes = text.getBytes("UTF-8");
                if(bytes != null) {
                    // Hex-encodes the JSON's UTF-8 bytes as two lowercase digits each; the zero
                    // pad keeps small bytes two wide, so a newline (10) gives "0a" and '{' (123)
                    // gives "7b", doubling the length.
                    StringBuffer stringBuffer = new StringBuffer(bytes.length * 2);
                    String sTemp;
                    for (int i = 0; i < bytes.length; i++) {
                        int nByte = bytes[i] & 0xFF;
                        if(nByte < 16) {
                            stringBuffer.append("0");
                        }
                        sTemp = Integer.toString(nByte, 16);
                        stringBuffer.append(sTemp);
                    }
                    aesMsg = stringBuffer.toString();
                } else {
                    aesMsg = null;
                }
            } else {
                aesMsg = null;
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException("UTF-8 encoding is not supported by JVM");
        }
        String encryData;
        try {
            // The hex text, not the raw JSON, is encrypted with the random key through
            // ColorEvaluator.encrypt and Base64-encoded into the data field.
            byte[] aes = ColorEvaluator.encrypt(aesMsg.getBytes("utf-8"), aesKey.getBytes("utf-8"));
            encryData = new String(Base64Coder.encode(aes));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("encrypt fail!", e);
        }

        String encryKey;
        try {
            // WCoreConfigUtil.rsaEncrypt encrypts the random key with serverPublicKey; any
            // exception here prints a trace and returns null.
            encryKey = WCoreConfigUtil.rsaEncrypt(aesKey, serverPublicKey);
            Map<String, String> resultMap = new HashMap<String, String>();
            resultMap.put("data", encryData);
            resultMap.put("key", encryKey);
            return resultMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Returns null unless paraMap holds non-empty data and key values that pass SignVerifier; the
     * empty catch turns exceptions, including one from a null paraMap, into a null result.
     */
    public synchronized Map<String, String> decrypt(Map<String, String> paraMap) {
        try {
            if (!paraMap.containsKey("data")) {
                throw new PermissionException();
            }
            if (!paraMap.containsKey("key")) {
                throw new PermissionException();
            }
            String encryData = paraMap.get("data");
            String encryKey = paraMap.get("key");
            if (encryData == null || encryData.length() == 0) {
                throw new PermissionException();
            }
            if (encryKey == null || encryKey.length() == 0) {
                throw new PermissionException();
            }
        {
//验签名
            String data = encryData;
            String key = encryKey;
            String publicKey = clientPublicKey;
            String privateKey = this.serverPrivateKey;
            if(!SignVerifier.verify(data, key, publicKey, privateKey)) {
                throw new PermissionException();
            }
        }
            String w_sign_private = this.serverPrivateKey;
//        RSA解密
            String aeskey;
            {
                // The key field is Base64-decoded and decrypted with serverPrivateKey using
                // RSA/ECB/PKCS1Padding; new String decodes the result with the platform default
                // charset.
                PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(Base64Coder.decode(w_sign_private.getBytes()));
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                PrivateKey pk = keyFactory.generatePrivate(pkcs8KeySpec);

                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, pk);

                byte[] textBytes = Base64Coder.decode(encryKey.getBytes());

                byte[] encodedBytes = cipher.doFinal(textBytes);
                aeskey = new String(encodedBytes);
            }
            String data = encryData;
            String key = aeskey;

            // This reverses encryption: ColorEvaluator.decrypt yields the hex text,
            // HexCoder.hexToString recovers the JSON, and Gson parses that into a string map.
            String hexToStr = ColorEvaluator.decrypt(data, key);
            String json = HexCoder.hexToString(hexToStr);
            Map<String, String> map = GsonHolder.getInstance().gson.fromJson(json, new MapTypeToken().getType());
            return map;
        } catch (Exception e) {
        }
        return null;
    }
    @Override
    public final String toString() {
        // Masks both private keys as "***" while still showing null, and prints the public keys in
        // full.
        Map<String, String> map = new TreeMap<>();
        map.put("clientPrivateKey", clientPrivateKey == null ? null : "***");
        map.put("clientPublicKey", clientPublicKey);
        map.put("serverPrivateKey", serverPrivateKey == null ? null : "***");
        map.put("serverPublicKey", serverPublicKey);
        return GsonHolder.getInstance().gson.toJson(map);
    }
}
