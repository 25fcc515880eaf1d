package unnamed;

import android.os.Build;

import com.app.common.data.WCoreData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device and install facts client/auth registers with (JSON text). install_id, channel_id and
 * app_version_code are what the server binds the user token to, so a token check can match them.
 */
public final class SourceParamsProvider {
    private static final SourceParamsProvider INSTANCE = new SourceParamsProvider();

    public static SourceParamsProvider getInstance() {
        return INSTANCE;
    }

    public String getSourceParams() throws JSONException {
        WCoreData data = WCoreData.get();
        JSONObject json = new JSONObject();
        json.put("client_id", data.getString("client_id"));
        json.put("channel_id", data.getString("channel_id"));
        json.put("install_id", data.getString("install_id"));
        json.put("android_id", data.getAndroidId());
        json.put("app_version_code", String.valueOf(AppInfo.getVersionCode()));
        json.put("app_version_name", AppInfo.getInstance().getVersionName());
        json.put("first_install_timestamp", String.valueOf(data.getFirstInstallTimestamp()));
        json.put("model", Build.MODEL);
        json.put("brand", Build.BRAND);
        json.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        return json.toString();
    }
}
