/*
 * Obtains a user auth token and fetches the server client config, keeping both in the WCoreData
 * store. ensureUserToken checks the stored token's claims (client_id, channel_id,
 * app_version_code, install_id) against local values and asks the server, via
 * core/api/token/check, whether the token still holds. Otherwise it requests a new token through
 * requestClientAuth and saves it, along with any ad_id it carries. getConfig first asks for the
 * server's config update timestamp and returns the cached config_json when that timestamp is not
 * newer than config_update_timestamp; otherwise it downloads, decrypts and applies the config.
 * Both methods report failure through a ValueHolder with a non-null parent instead of throwing.
 */
package unnamed;

import com.app.common.data.WCoreData;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields, and both API methods are static, so callers need not go through
 * getInstance to use them.
 */
public final class WCoreApiManager {
    public static volatile WCoreApiManager instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards; the whole check
     * runs under the class lock, so two concurrent first calls cannot each create one.
     */
    public static WCoreApiManager getInstance() {
        synchronized (WCoreApiManager.class) {
            if (instance == null) {
                synchronized (WCoreApiManager.class) {
                    instance = new WCoreApiManager();
                }
            }
            return instance;
        }
    }

    /**
     * Reuses the stored token only if it parses, is valid, matches every local identifier, and the
     * server answers with data true. Any other path falls through to requesting a new token: a
     * blank token, a mismatch, an exception, a server error or data false.
     */
    public static ValueHolder<String> ensureUserToken() {
        String userToken = WCoreData.get().getString("user_token");
        boolean isDirty = false;
        if(WCoreConfigUtil.isBlankOrNull(userToken)) {
            AppUtils.logMessage("ApiExecute", "userToken null");
        } else {
            try {
                // Each claim is read in its own try, so a missing claim becomes null instead of
                // abandoning the others; a null then fails its comparison below.
                UserToken payload = new UserToken(userToken);
                String clientId;
                try {
                    clientId = payload.json.getString("client_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                    clientId = null;
                }
                String channelId;
                try {
                    channelId = payload.json.getString("channel_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                    channelId = null;
                }
                String appVersionCode;
                try {
                    appVersionCode = payload.json.getString("app_version_code");
                } catch (JSONException e) {
                    e.printStackTrace();
                    appVersionCode = null;
                }
                String installId;
                try {
                    installId = payload.json.getString("install_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                    installId = null;
                }

                // The checks stop at the first mismatch and log which one failed. Example: a token
                // channel_id of "3" against a local "4" marks the token dirty and logs "!
                // CHANNEL_ID", and the version and install_id checks are skipped.
                if(!payload.isValid()) {
                    isDirty = true;
                } else if(!WCoreData.get().getString("client_id").equals(clientId)) {
                    isDirty = true;
                    AppUtils.logMessage("ApiExecute", "! CLIENT_ID");
                } else if(!WCoreData.get().getString("channel_id").equals(channelId)) {
                    isDirty = true;
                    AppUtils.logMessage("ApiExecute", "! CHANNEL_ID");
                } else if(!String.valueOf(AppInfo.getInstance().getVersionCode()).equals(appVersionCode)) {
                    isDirty = true;
                    AppUtils.logMessage("ApiExecute", "! appVersionCode");
                } else if(!installId.equals(WCoreData.get().getString("install_id"))) {
                    isDirty = true;
                    AppUtils.logMessage("ApiExecute", "! INSTALL_ID");
                }
            } catch (Exception e) {
                isDirty = true;
            }

            if (!isDirty) {
                CoreApi coreApi = CoreApi.getInstance();

                // userToken is already known to be non-blank here. A non-null result from
                // checkPreconditions skips the server check and so forces a refresh.
                if (!WCoreConfigUtil.isBlankOrNull(userToken) && (coreApi.checkPreconditions() == null)) {
                    Map<String, Object> __params = MapBuilder.of("token", userToken);
                    __params.put("app_version_code", String.valueOf(AppInfo.getInstance().getVersionCode()));
                    __params.put("channel_id", WCoreData.get().getString("channel_id"));
                    __params.put("install_id", WCoreData.get().getString("install_id"));

                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("X-CENTER", "USER");

                    // The check request sends the token together with the current version code,
                    // channel_id and install_id, plus the X-CENTER header set to USER.
                    ApiResult apiResult = coreApi.parseRestResponse(coreApi.postToAnyServer("core/api/token/check", headers, GsonHolder.getInstance().gson.toJson(__params)));

                    // A missing or non-boolean data field counts as false, so it leads to a
                    // refresh just as an error response does.
                    if(apiResult.error == null){
                        boolean data;
                        try {
                            data = apiResult.json.getBoolean("data");
                        } catch (Exception e) {
                            data = false;
                        }
                        if(data) {
                            AppUtils.logMessage("ApiExecute", "auth not refresh");
                            return new ValueHolder<String>(WCoreData.get().getString("user_token"));
                        }
                    }
                }
            }
        }

        AppUtils.logMessage("ApiExecute", "auth refresh");
        Map<String, String> requestMap = new HashMap<String, String>();
        // Reached on every path that does not reuse the token, so each auth request carries
        // w_core_2 set to "2".
        requestMap.put("w_core_2", "2");

        //添加 yd 注册参数
        if (WCoreData.get().getBoolean("enabled_yd") && WCoreData.get().getBoolean("enabled_yd_register")) {
            Map<String, Object> ydParams = YdRegisterParams.getInstance().getRegisterParams();
            for (String key : ydParams.keySet()) {
                Object value = ydParams.get(key);
                // Values are turned into strings because the request map is String-valued; a key
                // from these params equal to w_core_2 would replace it.
                requestMap.put(key, value.toString());
            }
        }
        ValueHolder<String> userTokenResult = CoreApi.getInstance().requestClientAuth(requestMap);
        // Only a successful result is saved; on failure the old stored token stays in place and
        // the failed holder goes back to the caller.
        if(userTokenResult.parent == null) {
            String userTokenStr = userTokenResult.value;
            WCoreData.get().putString("user_token", userTokenStr);
            try {
                // ad_id is optional. If parsing fails or the value is blank, any previously stored
                // ad_id is kept, while the new token has already been saved above.
                UserToken payload = new UserToken(userTokenStr);
                String adId = null;
                try {
                    adId = payload.json.getString("ad_id");
                } catch (Exception e) {}
                if (!WCoreConfigUtil.isBlankOrNull(adId)) {
                    WCoreData.get().putString("ad_id", adId);
                }
            } catch (Exception e) {}
        }
        return userTokenResult;
    }

    /**
     * Returns either the cached config_json or a freshly fetched config string. A failure in the
     * timestamp step is never returned; it only means the content fetch runs.
     */
    public static ValueHolder<String> getConfig() {
        CoreApi coreApi = CoreApi.getInstance();
        AppUtils.logMessage("WCoreApi", "getConfigUpdateTimestamp");
        ErrorException timestampPreconditionError = coreApi.checkPreconditions();
        ValueHolder<Long> timestampResult;
        if (timestampPreconditionError != null) {
            // When preconditions fail, no request is made and the holder carries only the error.
            timestampResult = ValueHolder.<Long>builder().holder;
            timestampResult.parent = timestampPreconditionError;
        } else {
            // The TreeMap makes Gson write the keys in sorted order: app_version_code, channel_id,
            // client_id, client_secret.
            TreeMap<String, String> params = new TreeMap<String, String>();
            params.put("client_id", WCoreData.get().getString("client_id"));
            params.put("client_secret", WCoreData.get().getString("client_secret"));
            params.put("channel_id", WCoreData.get().getString("channel_id"));
            params.put("app_version_code", "" + AppInfo.getInstance().getVersionCode());
            ApiResult apiResult = coreApi.parseRestResponse(coreApi.postToAnyServer("core/api/client/config/json/update_timestamp", null, GsonHolder.getInstance().gson.toJson(params)));
            ErrorException apiError = apiResult.error;
            if (apiError != null) {
                timestampResult = new ValueHolder<Long>(apiError);
            } else {
                try {
                    String data = apiResult.json.getJSONObject("data").toString();
                    // The data object is read as a string map and decrypted by RequestSigner.
                    // update_timestamp must come back as a String that parses as a Long, or the
                    // result is DATA_PARSE_FAILURE.
                    Map encrypted = (Map) GsonHolder.getInstance().gson.fromJson(data, new StringMapTypeToken().getType());
                    Map decrypted = RequestSigner.getInstance().decrypt(encrypted);
                    AppUtils.logMessage("WCoreApi", "decrypt:" + GsonHolder.getInstance().logGson.toJson(decrypted));
                    Long updateTimestamp = Long.valueOf((String) decrypted.get("update_timestamp"));
                    timestampResult = new ValueHolder<Long>(updateTimestamp);
                } catch (Exception e) {
                    timestampResult = new ValueHolder<Long>(ErrorCode.DATA_PARSE_FAILURE.error);
                }
            }
        }
        if (timestampResult.parent == null) {
            Long serverTimestamp = timestampResult.value;
            if (serverTimestamp != null) {
                // Example: a server timestamp of 5 against a cached 7 returns the cached config
                // without a second request, while a server value of 9 goes on to fetch the
                // content.
                long currentTimestamp = WCoreData.get().getLong("config_update_timestamp");
                // the cached config is still current
                if (serverTimestamp <= currentTimestamp) {
                    return new ValueHolder<String>(WCoreData.get().getString("config_json"));
                }
            }
        }

        // Repeats the precondition, parameter and decrypt sequence of the timestamp step against
        // the content endpoint; a decrypted map without config yields NOT_CONFIG.
        CoreApi contentApi = CoreApi.getInstance();
        AppUtils.logMessage("WCoreApi", "getConfigContent");
        ErrorException contentPreconditionError = contentApi.checkPreconditions();
        ValueHolder<String> configStrResult;
        if (contentPreconditionError != null) {
            configStrResult = ValueHolder.<String>builder().holder;
            configStrResult.parent = contentPreconditionError;
        } else {
            TreeMap<String, String> params = new TreeMap<String, String>();
            params.put("client_id", WCoreData.get().getString("client_id"));
            params.put("client_secret", WCoreData.get().getString("client_secret"));
            params.put("channel_id", WCoreData.get().getString("channel_id"));
            params.put("app_version_code", "" + AppInfo.getInstance().getVersionCode());
            ApiResult apiResult = contentApi.parseRestResponse(contentApi.postToAnyServer("core/api/client/config/json/content", null, GsonHolder.getInstance().gson.toJson(params)));
            ErrorException apiError = apiResult.error;
            if (apiError != null) {
                configStrResult = new ValueHolder<String>(apiError);
            } else {
                try {
                    String data = apiResult.json.getJSONObject("data").toString();
                    Map encrypted = (Map) GsonHolder.getInstance().gson.fromJson(data, new StringMapTypeToken().getType());
                    Map decrypted = RequestSigner.getInstance().decrypt(encrypted);
                    AppUtils.logMessage("WCoreApi", "decrypt:" + GsonHolder.getInstance().logGson.toJson(decrypted));
                    Object config = decrypted.get("config");
                    if (config == null) {
                        configStrResult = new ValueHolder<String>(ErrorCode.NOT_CONFIG.error);
                    } else {
                        configStrResult = new ValueHolder<String>(config.toString());
                    }
                } catch (Exception e) {
                    configStrResult = new ValueHolder<String>(ErrorCode.DATA_PARSE_FAILURE.error);
                }
            }
        }
        // Exceptions from parsing or applying the config are ignored here, so the caller still
        // receives the string as a success even if it is not valid JSON.
        if (configStrResult.parent == null) {
            String configStr = configStrResult.value;
            try {
                WCoreConfigUtil.applyServerConfig(new JSONObject(configStr));
            } catch (Exception e) {}
        }
        return configStrResult;
    }

}
