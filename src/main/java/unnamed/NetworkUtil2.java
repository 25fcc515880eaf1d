package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.app.common.data.WCoreData;

/**
 * Whether the device has a usable network right now.
 */
public final class NetworkUtil2 {
    private NetworkUtil2() {
    }

    public static boolean isNetworkAvailable() {
        try {
            Context context = WCoreData.get().getContext();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } catch (Exception e) {
            return false;
        }
    }
}
