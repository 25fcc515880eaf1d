package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.app.common.data.WCoreData;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Network facts for the risk checks, and the AES step of the X-DRAVATOR-TOKEN header.
 */
public final class NetworkUtil {
    /** FileProvider authority for installing a downloaded APK. */
    public static String authority;

    private NetworkUtil() {
    }

    private static ConnectivityManager manager() {
        Context context = WCoreData.get().getContext();
        return context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Whether any network currently runs over a VPN transport. */
    public static boolean isVpnActive() {
        try {
            ConnectivityManager cm = manager();
            if (cm == null) {
                return false;
            }
            for (Network network : cm.getAllNetworks()) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /** Whether Data Saver restricts this app's background data. */
    public static boolean isRestricted() {
        try {
            ConnectivityManager cm = manager();
            return cm != null && cm.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
        } catch (Exception e) {
            return false;
        }
    }

    /** Base64(AES/ECB/PKCS5Padding(text as UTF-8, key's 16 ASCII bytes)), no line wrap. */
    public static String encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
