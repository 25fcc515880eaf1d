package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of core/api/wechat/auth: the same device facts client/auth sends, plus the WeChat
 * authorization code.
 */
public final class DeviceJsonBuilder {
    public static volatile DeviceJsonBuilder instance;

    public static String buildDeviceJson(String code) throws JSONException {
        JSONObject json = new JSONObject(SourceParamsProvider.getInstance().getSourceParams());
        json.put("code", code);
        return json.toString();
    }
}
