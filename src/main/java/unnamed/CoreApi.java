/*
 * Wraps the app's HTTP traffic to a list of configured core servers: it builds partly encrypted
 * headers, posts JSON or GraphQL bodies, and turns responses into ApiResult or ValueHolder objects
 * that carry either data or an ErrorException. The fetch methods and requestClientAuth run
 * checkPreconditions first, send through postToAnyServer, which tries the servers in order and
 * stops at the first one that yields any Response, and then parse the result, mostly through
 * parseRestResponse. postGraphql and parseGraphqlResponse form the matching pair for GraphQL
 * bodies. Shared state lives in WCoreData (server list, tokens, ids, timestamps) and in one lazily
 * created CoreApi holding a single OkHttpClient. Certain error codes feed back into handleFailure,
 * which re-registers the client or refreshes the user token, so parsing can set off further
 * network calls.
 */
package unnamed;

import com.dravator.app.WApplication;
import com.dravator.app.graphql.gen.types.GCClientUpdate;
import com.dravator.app.graphql.gen.types.GCUpdateCategory;
import com.app.common.data.WCoreData;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request here goes through OkHttp's blocking execute, so any method that sends a request
 * must run off the Android main thread.
 */
public final class CoreApi {
    /**
     * Content type of every JSON or GraphQL POST body built by postJson; it is parsed once, when
     * the class loads.
     */
    public static final MediaType JSON_MEDIA_TYPE =
            MediaType.Companion.parse("application/json; charset=utf-8");

    /**
     * Created lazily by getInstance under the class lock; volatile makes the written reference
     * visible to threads that read the field directly.
     */
    public static volatile CoreApi instance;
    /**
     * One client serves all requests, so its connection pool and its one-minute timeouts are
     * shared by every call.
     */
    public final OkHttpClient httpClient;
    /**
     * Only its presence matters in this class: when it is non-null, checkPreconditions also
     * requires WApplication.isSdkReady().
     */
    public DefaultSdkCallback connectivityChecker;

    public CoreApi() {
        // One minute applies separately to connecting, reading and writing, so a slow but steady
        // transfer can take longer than a minute overall.
        long timeout = 1L;
        // Proxy.NO_PROXY makes requests go direct, ignoring any system or user-set proxy.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MINUTES)
                .readTimeout(timeout, TimeUnit.MINUTES)
                .writeTimeout(timeout, TimeUnit.MINUTES)
                .proxy(Proxy.NO_PROXY);
        // The logging interceptor is added only when a logger is available; at BODY level it
        // records full headers and bodies, including the Authorization and token headers built
        // below.
        if (AppUtils.isLoggerAvailable()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder = builder.addInterceptor(logging);
        }
        this.httpClient = builder.build();
    }

    /**
     * The class lock is held for both the null check and the read, so concurrent first calls
     * create at most one CoreApi through this method; the nested block on the same lock is
     * reentrant and changes nothing.
     */
    public static CoreApi getInstance() {
        Class clazz = CoreApi.class;
        synchronized (clazz) {
            if (instance == null) {
                synchronized (clazz) {
                    instance = new CoreApi();
                }
            }

            CoreApi result = instance;
            return result;
        }
    }

    /**
     * Puts the input under the single key "params" in a sorted map, passes that map to
     * RequestSigner.encrypt and returns the resulting map as a JSON object string.
     */
    public static String encryptParams(String params) {
        try {
            TreeMap paramMap = new TreeMap();
            paramMap.put("params", params.toString());
            Map encrypted = RequestSigner.getInstance().encrypt(paramMap);
            JSONObject jsonObject = new JSONObject(encrypted);
            String jsonStr = jsonObject.toString();
            return jsonStr;
        } catch (Exception e) {
            e.printStackTrace();
            return params.toString();
        }
    }

    /**
     * A null return means decryption succeeded; callers test for a non-null result and pass its
     * DECRYPTION_FAILED error on.
     */
    public static ApiResult checkDecryption(Map decryptedMap) {
        if (decryptedMap == null) {
            ApiResult resultHolder = ApiResult.createResult().result;
            ErrorException error = ErrorCode.DECRYPTION_FAILED.exception;
            resultHolder.error = error;
            return resultHolder;
        } else {
            return null;
        }
    }

    /**
     * Wraps the query as {"query": ...}. With org.json, putting a null value removes the key, so a
     * null query yields "{}".
     */
    public static String toGraphqlBody(String query) {
        try {
            JSONObject json = new JSONObject();
            json.put("query", query);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reports logged in when the stored user_token is neither null nor blank, as judged by
     * WCoreConfigUtil.isBlankOrNull.
     */
    public static boolean isLoggedIn() {
        String token = WCoreData.get().getString("user_token");
        if (WCoreConfigUtil.isBlankOrNull(token)) {
            token = WCoreData.get().getString("user_token");
            if (WCoreConfigUtil.isBlankOrNull(token)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds a fresh header map for one request. The encrypted environment header and
     * Authorization are added only when a user token is stored; the other headers are always
     * added, with a new request UUID and timestamp on every call.
     */
    public final HashMap buildHeaders() {
        HashMap headers = new HashMap();
        String token = WCoreData.get().getString("user_token");
        if (!WCoreConfigUtil.isBlankOrNull(token)) {
            // The environment values gathered here are sent only in encrypted form, inside the
            // token header.
            HashMap envInfo = new HashMap();
            String clientId = WCoreData.get().getString("client_id");
            envInfo.put("client_id", clientId);
            String channelId = WCoreData.get().getString("channel_id");
            envInfo.put("channel_id", channelId);
            AppInfo appInfo = AppInfo.getInstance();
            int versionCode = AppInfo.getVersionCode();
            envInfo.put("app_version_code", String.valueOf(versionCode));
            String userId = WCoreData.get().getString("user_id");
            envInfo.put("user_id", userId);
            String androidId = WCoreData.get().getAndroidId();
            envInfo.put("android_id", androidId);
            // Stored as a long, so it becomes a JSON number in the encrypted payload, unlike the
            // string X-TIMESTAMP header below.
            long timestamp = System.currentTimeMillis();
            envInfo.put("timestamp", timestamp);
            String umengOaid = WCoreData.get().getString("umeng_oaid");
            // A blank value is left out rather than sent empty.
            if (!WCoreConfigUtil.isBlankOrNull(umengOaid)) {
                envInfo.put("umeng_oaid", umengOaid);
            }

            // Merged last, so any flag whose key matches one set above, such as timestamp,
            // replaces that value.
            envInfo.putAll(WCoreData.get().getEnvironmentFlags());

            // Stays empty unless every step below succeeds.
            String headerValue = "";

            // The environment info is encrypted with a key cut from the token id
            try {
                // Reads the token again for key derivation; the check above already required it to
                // be non-blank.
                String userToken = WCoreData.get().getString("user_token");
                if (!WCoreConfigUtil.isBlankOrNull(userToken)) {
                    // UserToken exposes the decoded token content as json; a missing token_id is
                    // handled like a blank one.
                    UserToken tokenInfo = new UserToken(userToken);
                    String tokenId;
                    try {
                        tokenId = tokenInfo.json.getString("token_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tokenId = null;
                    }
                    if (!WCoreConfigUtil.isBlankOrNull(tokenId)) {
                        // Takes the 16 characters at indices 8 through 23 as the key; for a
                        // 32-character id, the first 8 and last 8 characters are dropped. An id
                        // shorter than 24 characters throws, and the catch leaves the header
                        // empty.
                        String subKey = tokenId.substring(8, 24);
                        JSONObject envJson = new JSONObject(envInfo);
                        String envStr = envJson.toString();
                        String encrypted = NetworkUtil.encrypt(envStr, subKey);
                        // getBytes uses the platform default charset, which is UTF-8 on Android,
                        // before Base58 encoding.
                        byte[] bytes = encrypted.getBytes();
                        headerValue = Base58.encode(bytes);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                headerValue = "";
            }

            // Runs whenever a token is present, so the header may be set to "" when the token
            // can't be decoded or encryption fails. The headers map is new for each call, so
            // no entries from earlier calls remain in it.
            headers.put("X-DRAVATOR-TOKEN", headerValue);
        }

        // The raw token goes out as a Bearer credential next to the encrypted header.
        if (!WCoreConfigUtil.isBlankOrNull(token)) {
            headers.put("Authorization", "Bearer " + token);
        }

        String contentType = "application/json; charset=utf-8";
        headers.put("Content-Type", contentType);

        String clientId = WCoreData.get().getString("client_id");
        // A null client_id gives a null value, which postJson skips instead of sending.
        headers.put("X-CLIENT-ID", clientId);

        String uuid1 = UUID.randomUUID().toString();
        String uuid2 = UUID.randomUUID().toString();
        // Two random UUIDs joined by a colon are hashed with md5Hex, so each call produces a new
        // identifier of fixed form.
        String requestUuid = uuid1 + ":" + uuid2;
        requestUuid = AppUtils.md5Hex(requestUuid);
        headers.put("X-REQUEST-UUID", requestUuid);

        String timestamp = String.valueOf(System.currentTimeMillis());
        headers.put("X-TIMESTAMP", timestamp);

        String clientIdForHash = WCoreData.get().getString("client_id");
        String androidIdForHash = WCoreData.get().getAndroidId();
        // Sends a hash of client_id:androidId rather than the Android ID itself; the same device
        // and client always give the same value.
        String hashInput = clientIdForHash + ":" + androidIdForHash;
        String androidIdHash = AppUtils.md5Hex(hashInput);
        headers.put("X-ANDROID-ID", androidIdHash);

        String os = "ANDROID";
        headers.put("X-OS", os);

        // The stored config and strategy update times are sent back as decimal strings of the
        // stored longs.
        long configTimestamp = WCoreData.get().getLong("config_update_timestamp");
        String configTimestampStr = String.valueOf(configTimestamp);
        headers.put("X-CONFIG-UPDATE-TIMESTAMP", configTimestampStr);

        long strategyTimestamp = WCoreData.get().getLong("strategy_update_timestamp");
        String strategyTimestampStr = String.valueOf(strategyTimestamp);
        headers.put("X-STRATEGY-UPDATE-TIMESTAMP", strategyTimestampStr);
        return headers;
    }


    /**
     * Sends one synchronous POST of jsonBody to baseUrl, which must be a full URL. The caller owns
     * the returned Response and must close it or consume its body. An IOException from the network
     * propagates, so postToAnyServer can try the next server.
     */
    public final Response postJson(String baseUrl, Map headers, String jsonBody) throws IOException {
        Request.Builder requestBuilder = new Request.Builder();
            if (headers != null) {
                // Every header value must be a String: the cast runs outside the try, so a value
                // of another type throws ClassCastException out of this method. Entries with a
                // null key or value are left out.
                for (String key : (Set<String>) headers.keySet()) {
                    String value = (String) headers.get(key);
                    if (key != null && value != null) {
                        // addHeader rejects names or values that contain illegal characters; such
                        // a header is dropped and the request still goes out.
                        try {
                            requestBuilder.addHeader(key, value);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            // An invalid URL makes url() throw IllegalArgumentException, which is not an
            // IOException and so escapes the server loops.
            requestBuilder.url(baseUrl);

            MediaType mediaType = JSON_MEDIA_TYPE;
            RequestBody requestBody = RequestBody.Companion.create(jsonBody, mediaType);

            requestBuilder.post(requestBody);

            Request request = requestBuilder.build();
            // execute blocks until the response headers arrive or a timeout or network error
            // throws IOException; an HTTP error status still returns normally.
            Response response = httpClient.newCall(request).execute();
            return response;
    }
    
    /**
     * Returns the first failing condition as an error, or null when the request may go ahead; an
     * empty server list is checked first.
     */
    public final ErrorException checkPreconditions() {
        if (WCoreData.get().serverUrls.size() == 0) {
            return ErrorCode.NOT_CONFIG_CORE_SERVER.exception;
        }

        // Readiness is checked only when connectivityChecker is set; when it is null, requests go
        // ahead regardless.
        if (connectivityChecker != null && !WApplication.isSdkReady()) {
            return ErrorCode.NETWORK_UNAVAILABLE.exception;
        }

        return null;
    }

    // Tries each configured server in turn until one answers
    public final Response postToAnyServer(String apiPath, Map resolvedStatus, String jsonBody) {
        // Iterates a snapshot of the copy-on-write list, so servers added or removed in the
        // meantime do not disturb the loop. A server is skipped only on IOException: any Response
        // ends the loop, even a 503. With servers A and B, a timeout at A moves on to B, but a 503
        // from A is returned.
        for (String baseUrl : (CopyOnWriteArrayList<String>) WCoreData.get().serverUrls) {
            try {
                // Plain concatenation with paths that have no leading slash, so each base URL must
                // end in "/" for the result to be well formed.
                String fullUrl = baseUrl + apiPath;
                Response response = postJson(fullUrl, resolvedStatus, jsonBody);
                if (response != null) {
                    return response;
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }

        // Null when the list is empty or every server failed with IOException; callers map this to
        // REQUEST_FAILURE.
        return null;
    }

    /**
     * Asks the servers whether a client update exists. The result holds a GCClientUpdate, set to
     * NO_UPDATE when the response or its decrypted payload has no data, or else an error in parent
     * from the precondition check, transport, HTTP status, server code or parsing.
     */
    public final ValueHolder<GCClientUpdate> fetchClientUpdate() {
        ErrorException preCheckError = checkPreconditions();
        if (preCheckError != null) {
            ValueHolder errorHolder = ValueHolder.builder().target;
            errorHolder.parent = preCheckError;
            return errorHolder;
        } else {
            // Request parameters are sent as plain JSON; only the response payload is decrypted.
            HashMap params = new HashMap();
            String clientId = WCoreData.get().getString("client_id");
            params.put("client_id", clientId);
            String clientSecret = WCoreData.get().getString("client_secret");
            params.put("client_secret", clientSecret);
            String channelId = WCoreData.get().getString("channel_id");
            params.put("channel_id", channelId);
            int versionCode = AppInfo.getInstance().getVersionCode();
            params.put("app_version_code", String.valueOf(versionCode));
            String tag = "WCoreApi";
            // The log gets a copy without client_secret, so the secret is sent but not logged.
            HashMap loggedParams = new HashMap(params);
            loggedParams.remove("client_secret");
            String paramsJson = GsonHolder.getInstance().prettyGson.toJson(loggedParams);
            String logMsg = paramsJson;
            AppUtils.logMessage(tag, logMsg);
            // buildHeaders is evaluated once before the loop, so every server tried receives the
            // same request UUID and timestamp.
            Response response = postToAnyServer("core/api/client/update", buildHeaders(), GsonHolder.getInstance().gson.toJson(params));
            if (response == null) {
                // A null here means no server returned a Response.
                return new ValueHolder(ErrorCode.REQUEST_FAILURE.exception);
            } else {
                ApiResult parsedResult = parseRestResponse(response);
                ErrorException parseError = parsedResult.error;
                if (parseError != null) {
                    ValueHolder errorHolder = ValueHolder.builder().target;
                    errorHolder.parent = parseError;
                    return errorHolder;
                } else {
                    try {
                        JSONObject responseJson = parsedResult.json;
                        tag = "WCoreApi";
                        String prettyJson = responseJson.toString(4);
                        logMsg = "getGCClientUpdate:\n" + prettyJson;
                        AppUtils.logMessage(tag, logMsg);
                        // isNull is true both for a missing key and for an explicit JSON null, and
                        // either one means no update.
                        if (responseJson.isNull("data")) {
                            GCClientUpdate update = GCClientUpdate.newBuilder().updateCategory(GCUpdateCategory.NO_UPDATE).build();
                            return new ValueHolder(update);
                        } else {
                            JSONObject dataJson = responseJson.getJSONObject("data");
                            // The payload is decrypted only when both the ciphertext and its key
                            // are present; if either is missing, the result is NO_UPDATE, not an
                            // error.
                            if (!dataJson.isNull("data") && !dataJson.isNull("key")) {
                                String encryptedData = dataJson.getString("data");
                                String key = dataJson.getString("key");
                                HashMap encryptedMap = new HashMap();
                                encryptedMap.put("data", encryptedData);
                                encryptedMap.put("key", key);
                                // A null map means decryption failed, which is reported as a parse
                                // failure.
                                Map decryptedMap = RequestSigner.getInstance().decrypt(encryptedMap);
                                if (decryptedMap == null) {
                                    ValueHolder errorHolder = ValueHolder.builder().target;
                                    errorHolder.parent = ErrorCode.DATA_PARSE_FAILURE.exception;
                                    return errorHolder;
                                } else {
                                    tag = "WCoreApi";
                                    logMsg = "decrypt:" + decryptedMap.toString();
                                    AppUtils.logMessage(tag, logMsg);
                                    Object dataField = decryptedMap.get("data");
                                    if (dataField == null) {
                                        GCClientUpdate update = GCClientUpdate.newBuilder().updateCategory(GCUpdateCategory.NO_UPDATE).build();
                                        return new ValueHolder(update);
                                    } else {
                                        tag = "WCoreApi";
                                        logMsg = "getGCClientUpdate data2:" + dataField;
                                        AppUtils.logMessage(tag, logMsg);
                                        // toString turns the decrypted value back into text so
                                        // Gson can bind it; text that is not JSON fitting
                                        // GCClientUpdate throws and is caught below.
                                        GCClientUpdate clientUpdate = GsonHolder.getInstance().gson.fromJson(dataField.toString(), GCClientUpdate.class);
                                        ValueHolder successHolder = ValueHolder.builder().target;
                                        successHolder.value = clientUpdate;
                                        return successHolder;
                                    }
                                }
                            } else {
                                GCClientUpdate update = GCClientUpdate.newBuilder().updateCategory(GCUpdateCategory.NO_UPDATE).build();
                                return new ValueHolder(update);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ValueHolder errorHolder = ValueHolder.builder().target;
                        errorHolder.parent = ErrorCode.DATA_PARSE_FAILURE.exception;
                        return errorHolder;
                    }
                }
            }
        }
    }

    /**
     * Maps only transport-level outcomes: a null response and each status from 500 to 505 get
     * their own error, and 401 also starts token recovery through handleFailure. Every other
     * status, for example 200, 403 or 404, returns null and is left to the body parsers.
     */
    public final ErrorException checkHttpStatus(Response response) {
        if (response == null) {
            return ErrorCode.REQUEST_FAILURE.exception;
        } else {
            int code = response.code();
            if (code == 500) {
                return ErrorCode.SERVICE_ERROR_500.exception;
            }

            if (code == 501) {
                return ErrorCode.SERVICE_ERROR_501.exception;
            }

            if (code == 502) {
                return ErrorCode.SERVICE_ERROR_502.exception;
            }

            if (code == 503) {
                return ErrorCode.SERVICE_ERROR_503.exception;
            }

            if (code == 504) {
                return ErrorCode.SERVICE_ERROR_504.exception;
            }

            if (code == 505) {
                return ErrorCode.SERVICE_ERROR_505.exception;
            }

            if (code == 401) {
                handleFailure(ErrorCode.UNAUTHORIZED.exception);
                return ErrorCode.UNAUTHORIZED.exception;
            } else {
                return null;
            }
        }
    }

    /**
     * Reacts to an error by its code only, so an ErrorException built from a server-sent code
     * equal to ILLEGAL_REQUEST's or UNAUTHORIZED's code triggers the same recovery. Any other code
     * does nothing.
     */
    public final void handleFailure(final ErrorException error) {
        if (ErrorCode.ILLEGAL_REQUEST.exception.code == error.code) {
            // Re-register the client and store the new token
            HashMap registerParamsMap = MapBuilder.of("w_core_2", "2");
            // When enabled_yd_register is set, each of those register parameters is added as a
            // string, replacing any entry with the same key.
            boolean enabledYdRegister = WCoreData.get().getBoolean("enabled_yd_register");
            if (enabledYdRegister) {
                Map ydParams = YdRegisterParams.getInstance().getRegisterParams();
                Set ydEntrySet = ydParams.keySet();

                for (Object entryKey : ydEntrySet) {
                    Object valueObj = ydParams.get(entryKey);
                    String valueStr = valueObj.toString();
                    registerParamsMap.put(entryKey, valueStr);
                }
            }

            // Runs on the calling thread, so an error handled inside a parser makes that caller
            // wait through a full auth request. The new token is stored only on success, and an
            // error result is dropped.
            ValueHolder clientAuthHolder = requestClientAuth(registerParamsMap);
            if (clientAuthHolder.parent == null) {
                String authToken = (String) clientAuthHolder.value;
                WCoreData.get().putString("user_token", authToken);
            }
        } else {
            if (ErrorCode.UNAUTHORIZED.exception.code == error.code) {
                // The UNAUTHORIZED case refreshes on a new thread instead, so the current call
                // returns its error at once without waiting for the token.
                new Thread(() -> {
                    WCoreApiManager.getInstance().ensureUserToken();
                }).start();
            }
        }
    }

    /**
     * Registers the client and returns the server-issued token as value. Preconditions, a possible
     * one-second wait, encryption of the merged parameters and one auth POST happen in that order;
     * errors come back in parent.
     */
    public final ValueHolder requestClientAuth(Map registerParams) {
        ErrorException preCheckError = checkPreconditions();
        if (preCheckError != null) {
            ValueHolder errorHolder = ValueHolder.builder().target;
            errorHolder.parent = preCheckError;
            return errorHolder;
        } else {
            String umengOaid = WCoreData.get().getString("umeng_oaid");
            String umengId = WCoreData.get().getString("umeng_id");
            // When either id is still blank, getId is called and the thread sleeps for one second;
            // an interrupt during the sleep surfaces as a RuntimeException.
            if (WCoreConfigUtil.isBlankOrNull(umengOaid) || WCoreConfigUtil.isBlankOrNull(umengId)) {
                ActivityPauseManager.getInstance().getId();

                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException ex) {
                    throw new RuntimeException(ex);
                }

                WCoreData.get().getString("umeng_oaid");
                WCoreData.get().getString("umeng_id");
            }

            JSONObject requestBody = new JSONObject();

            try {
                SourceParamsProvider provider = SourceParamsProvider.getInstance();
                String paramsStr = provider.getSourceParams();
                JSONObject sourceParams = new JSONObject(paramsStr);
                Iterator keys = sourceParams.keys();
                // A TreeMap keeps keys sorted, so the logged JSON and the map handed to encrypt
                // list keys in a fixed order.
                TreeMap treeMap = new TreeMap();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = sourceParams.get(key);
                    // org.json's NULL turns into the string "null" here, so such a value is kept;
                    // only entries with blank keys are dropped.
                    String valueStr = value.toString();
                    if (!WCoreConfigUtil.isBlankOrNull(key) && valueStr != null) {
                        treeMap.put(key, valueStr);
                    }
                }

                // Register parameters are added after the source parameters, so a same-named key
                // from registerParams wins; null or blank register values are skipped, which
                // leaves any source value in place.
                Set paramKeys = registerParams.keySet();

                for (Object paramKey : paramKeys) {
                    Object paramValue = registerParams.get(paramKey);
                    if (paramValue != null) {
                        String value = paramValue.toString();
                        if (!WCoreConfigUtil.isBlankOrNull(value)) {
                            treeMap.put(paramKey, value);
                        }
                    }
                }

                String tag = "WCoreApi";
                String paramsJson = GsonHolder.getInstance().gson.toJson(treeMap);
                String jsonStr = paramsJson.toString();
                String logMsg = "source params : " + jsonStr;
                AppUtils.logMessage(tag, logMsg);
                // The merged map is sent only as the encrypted data and key; the plain fields
                // beside them carry the device id, client id, runtime and OS name.
                Map<String, String> encrypted = RequestSigner.getInstance().encrypt(treeMap);
                String data = encrypted.get("data");
                String key = encrypted.get("key");
                String deviceId = WCoreData.get().getDeviceId();
                requestBody.put("source", deviceId);
                String clientId = WCoreData.get().getString("client_id");
                requestBody.put("client_id", clientId);
                String runtime = "native";
                requestBody.put("runtime", runtime);
                String osName = ColorEvaluator.getOsName();
                requestBody.put("os", osName);
                String event = "ra";
                requestBody.put("e", event);
                requestBody.put("data", data);
                requestBody.put("key", key);
                tag = "WCoreApi";
                String requestJson = requestBody.toString(4);
                logMsg = "客户端授权" + requestJson;
                AppUtils.logMessage(tag, logMsg);
            } catch (JSONException e) {
                e.printStackTrace();
                ValueHolder errorHolder = ValueHolder.builder().target;
                errorHolder.parent = ErrorCode.REQUEST_PARAMS_ERROR.exception;
                return errorHolder;
            }


            // This request carries only the X-CENTER header, with no Authorization or token header
            // from buildHeaders.
            Response response = postToAnyServer("core/api/client/auth", MapBuilder.of("X-CENTER", "USER"), requestBody.toString());
            if (response == null) {
                return new ValueHolder(ErrorCode.REQUEST_FAILURE.exception);
            } else {
                ApiResult parsedResult = parseRestResponse(response);
                ErrorException parseError = parsedResult.error;
                if (parseError != null) {
                    ValueHolder errorHolder = ValueHolder.builder().target;
                    errorHolder.parent = parseError;
                    return errorHolder;
                } else {
                    try {
                        // On success the token is read as the string under data; a missing data
                        // key throws JSONException and becomes DATA_PARSE_FAILURE.
                        String token = parsedResult.json.getString("data");
                        ValueHolder successHolder = ValueHolder.builder().target;
                        successHolder.value = token;
                        return successHolder;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return new ValueHolder(ErrorCode.DATA_PARSE_FAILURE.exception);
                    }
                }
            }
        }
    }

    /**
     * Turns a REST response into an ApiResult: json is set only for HTTP 200 with body code 0, and
     * error is set otherwise. For example, 200 with {"code":0} succeeds, 200 with
     * {"code":7,"message":"m"} gives ErrorException("m", 7), and a body without code uses -1 and
     * so fails.
     */
    public final ApiResult parseRestResponse(Response response) {
        ErrorException httpError = checkHttpStatus(response);
        if (httpError != null) {
            // A response rejected by its status is closed here because its body is never read.
            if (response != null) {
                response.close();
            }
            ApiResult resultHolder = ApiResult.createResult().result;
            resultHolder.error = httpError;
            return resultHolder;
        } else {
            int statusCode = response.code();
            ResponseBody body = response.body();
            if (body == null) {
                ApiResult resultHolder = ApiResult.createResult().result;
                resultHolder.error = ErrorCode.NULL_BODY.exception;
                return resultHolder;
            } else {
                String bodyString;
                try {
                    // string() reads the whole body into memory and closes it, so the response
                    // needs no separate close on this path.
                    bodyString = body.string();
                } catch (IOException e) {
                    e.printStackTrace();
                    bodyString = null;
                }

                if (bodyString == null) {
                    ApiResult resultHolder = ApiResult.createResult().result;
                    resultHolder.error = ErrorCode.NULL_BODY_STRING.exception;
                    return resultHolder;
                } else {
                    // Only a body that starts exactly with "<html>" counts as an HTML error page;
                    // one that starts with a doctype falls through to JSON parsing and ends as
                    // DATA_PARSE_FAILURE.
                    if (bodyString.startsWith("<html>")) {
                        ApiResult result = ApiResult.createResult().result;

                        ErrorCode htmlError = ErrorCode.SERVICE_ERROR_HTML;

                        result.error = htmlError.exception;
                        return result;
                    }

                    try {
                        JSONObject bodyJson = new JSONObject(bodyString);
                        String message = "unknown";
                        if (!bodyJson.isNull("message")) {
                            message = bodyJson.getString("message");
                        }

                        int code = -1;
                        if (!bodyJson.isNull("code")) {
                            code = bodyJson.getInt("code");
                        }

                        // Non-200 statuses that passed checkHttpStatus, for example 404, still
                        // take the body's message and code, which default to "unknown" and -1.
                        if (statusCode == 200) {
                            if (code == 0) {
                                ApiResult result = ApiResult.createResult().result;

                                result.json = bodyJson;

                                return result;
                            }
                            ApiResult.Builder apiResult = ApiResult.createResult();
                            ErrorException errorException = new ErrorException(message, code);
                            apiResult.result.error = errorException;
                            return apiResult.result;
                        }

                        ApiResult.Builder apiResult = ApiResult.createResult();
                        ErrorException errorException = new ErrorException(message, code);
                        apiResult.result.error = errorException;
                        return apiResult.result;
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        AppUtils.logMessage("WCoreApi", "bodyString:" + bodyString);
                        ApiResult result = ApiResult.createResult().result;
                        result.error = ErrorCode.DATA_PARSE_FAILURE.exception;
                        return result;
                    }
                }
            }
        }

    }

    /**
     * Fetches auth info: it makes sure a user token exists, posts an empty JSON object with full
     * headers, and decrypts the data object to read auth_info. The value is a String on success;
     * otherwise parent holds the error.
     */
    public final ValueHolder<String> fetchAlipayAuthInfo() {
        ErrorException preCheckError = checkPreconditions();
        if (preCheckError != null) {
            ValueHolder errorHolder = ValueHolder.builder().target;
            errorHolder.parent = preCheckError;
            return errorHolder;
        } else {
            Object requestBody = "{}";
            String userToken = WCoreData.get().getString("user_token");
            // With no stored token, ensureUserToken runs synchronously, and any failure it reports
            // is returned as UNAUTHORIZED rather than as its own error.
            if (WCoreConfigUtil.isBlankOrNull(userToken)) {
                ValueHolder tokenHolder = WCoreApiManager.getInstance().ensureUserToken();
                if (tokenHolder.parent != null) {
                    ErrorException unauthorizedError = ErrorCode.UNAUTHORIZED.exception;
                    return new ValueHolder(unauthorizedError);
                }

                userToken = (String) tokenHolder.value;
                // The token is stored before buildHeaders runs, so the request carries the
                // Authorization and encrypted token headers.
                WCoreData.get().putString("user_token", userToken);
            }

            Response response = postToAnyServer("core/api/alipay/authinfo", buildHeaders(), (String) requestBody);
            ErrorException httpError = checkHttpStatus(response);
            if (httpError != null) {
                if (response != null) {
                    response.close();
                }
                return new ValueHolder(httpError);
            } else if (response.code() == 200) {
                String bodyString;
                try {
                    bodyString = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    ErrorException requestError = ErrorCode.REQUEST_FAILURE.exception;
                    return new ValueHolder(requestError);
                }

                try {
                    JSONObject responseJson = new JSONObject(bodyString);
                    int responseCode = responseJson.getInt("code");
                    // message is read with getString before code is checked, so a body without
                    // message throws and becomes DATA_PARSE_FAILURE even when code is 0.
                    String message = responseJson.getString("message");
                    if (responseCode == 0) {
                        JSONObject dataJson = responseJson.getJSONObject("data");
                        // The anonymous TypeToken subclass keeps the Map<String, String> type at
                        // runtime, so Gson builds a string map to pass to decrypt.
                        TypeToken typeToken = new TypeToken<Map<String, String>>() {
                        };
                        String dataJsonString = dataJson.toString();
                        Map dataMap = (Map) GsonHolder.getInstance().gson.fromJson(dataJsonString, typeToken.getType());

                        Map decryptedMap = RequestSigner.getInstance().decrypt(dataMap);
                        // A null decrypted map becomes DECRYPTION_FAILED through checkDecryption.
                        ApiResult decryptionError = checkDecryption(decryptedMap);
                        if (decryptionError != null) {
                            ErrorException error = decryptionError.error;
                            return new ValueHolder(error);
                        }

                        String authInfo = decryptedMap.get("auth_info").toString();
                        return new ValueHolder(authInfo);
                    } else {
                        ErrorException serverError = new ErrorException(message, responseCode);
                        return new ValueHolder(serverError);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    ValueHolder errorHolder = new ValueHolder(0);
                    errorHolder.parent = ErrorCode.DATA_PARSE_FAILURE.exception;
                    return errorHolder;
                }
            } else {
                // Any other status that checkHttpStatus did not flag, for example 404, is closed
                // unread and reported as REQUEST_FAILURE.
                response.close();
                ErrorException requestError = ErrorCode.REQUEST_FAILURE.exception;
                return new ValueHolder(requestError);
            }
        }
    }

    /**
     * Sends a bare GET with none of the headers from buildHeaders; the caller must close the
     * returned Response.
     */
    public final Response getRequest(String url) throws IOException {
        Request.Builder requestBuilder = new Request.Builder();

        requestBuilder.url(url);

        requestBuilder.get();

        Request request = requestBuilder.build();
        Response response = httpClient.newCall(request).execute();

        return response;
    }

    /**
     * Posts a GraphQL body to each server's client-specific path, base + "core/prod/" + client_id
     * + "/graphql", until one yields a Response. Headers are rebuilt for each attempt, so every
     * server sees a new request UUID and timestamp. A null return means the list was empty or
     * every attempt threw IOException.
     */
    public final Response postGraphql(String graphqlBody) {
        HashMap buildHeaders;
        String serverUrl;

        for (String base : (CopyOnWriteArrayList<String>) WCoreData.get().serverUrls) {
            try {
                buildHeaders = buildHeaders();
                serverUrl = base + "core/prod/" + WCoreData.get().getString("client_id") + "/graphql";
                Response response = postJson(serverUrl, buildHeaders, graphqlBody);
                if (response != null) {
                    return response;
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Parses a GraphQL response in one of two forms. A 200 body with both data and key is treated
     * as encrypted, and its decrypted data is itself a GraphQL response; any other 200 body is
     * read in plain form. In both forms, the first entry of errors carries a message that is
     * itself JSON with message and code; that becomes the error and goes through handleFailure.
     */
    public final ApiResult parseGraphqlResponse(Response response) {
        ErrorException httpError = checkHttpStatus(response);
        if (httpError != null) {
            if (response != null) {
                response.close();
            }
            ApiResult resultHolder = ApiResult.createResult().result;
            resultHolder.error = httpError;
            return resultHolder;
        } else {
            int statusCode = response.code();
            ResponseBody body = response.body();
            if (body == null) {
                ApiResult resultHolder = ApiResult.createResult().result;
                resultHolder.error = ErrorCode.NULL_BODY.exception;
                return resultHolder;
            } else {
                String bodyString;
                try {
                    bodyString = body.string();
                } catch (IOException e) {
                    e.printStackTrace();
                    bodyString = null;
                }

                if (bodyString == null) {
                    ApiResult resultHolder = ApiResult.createResult().result;
                    resultHolder.error = ErrorCode.NULL_BODY_STRING.exception;
                    return resultHolder;
                } else {
                    if (bodyString.startsWith("<html>")) {
                        ApiResult resultHolder = ApiResult.createResult().result;
                        resultHolder.error = ErrorCode.SERVICE_ERROR_HTML.exception;
                        return resultHolder;
                    }

                    JSONObject bodyJson;
                    String message;
                    int code;
                    String encryptedData;
                    String decryptKey;

                    try {
                        // A body that is not JSON yields SYSTEM_ERROR here, whereas
                        // parseRestResponse reports DATA_PARSE_FAILURE for the same case.
                        bodyJson = new JSONObject(bodyString);
                        String defaultMessage = "unknown";
                        if (!bodyJson.isNull("message")) {
                            defaultMessage = bodyJson.getString("message");
                        }

                        message = defaultMessage;
                        int defaultCode = -1;
                        if (!bodyJson.isNull("code")) {
                            defaultCode = bodyJson.getInt("code");
                        }

                        code = defaultCode;
                    } catch (JSONException jsonException) {
                        ApiResult resultHolder = ApiResult.createResult().result;
                        resultHolder.error = ErrorCode.SYSTEM_ERROR.exception;
                        return resultHolder;
                    }

                    if (statusCode == 200) {
                        // Plain form is chosen when either data or key is missing or null.
                        if (bodyJson.isNull("data") || bodyJson.isNull("key")) {
                            try {
                                if (!bodyJson.isNull("errors")) {
                                    JSONArray errorsArray = bodyJson.getJSONArray("errors");
                                    if (errorsArray.length() > 0) {
                                        // The error message itself is a JSON object with message and code
                                        JSONObject errorJson = errorsArray.getJSONObject(0);
                                        // For example, a message of {"message":"expired","code":5}
                                        // yields ErrorException("expired", 5), and handleFailure
                                        // acts on it if 5 matches one of its recovery codes. A
                                        // message that is not JSON throws and becomes
                                        // DATA_PARSE_FAILURE.
                                        String errorMessage = errorJson.getString("message");
                                        JSONObject innerBody = new JSONObject(errorMessage);
                                        errorMessage = innerBody.getString("message");
                                        int errorCode = innerBody.getInt("code");
                                        ErrorException exception = new ErrorException(errorMessage, errorCode);
                                        handleFailure(exception);
                                        ApiResult result = ApiResult.createResult().result;
                                        result.error = exception;
                                        return result;
                                    }

                                    // An errors array that is present but empty is reported as
                                    // ERROR_NOT_CONTENT.
                                    ApiResult result = ApiResult.createResult().result;
                                    result.error = ErrorCode.ERROR_NOT_CONTENT.exception;
                                    return result;
                                }

                                AppUtils.logError("WCoreApi", "GCResponseResultGraphQL: " + bodyJson.toString(4));
                                // Without errors, the body must have code 0: a missing code throws
                                // and becomes DATA_PARSE_FAILURE, and a nonzero code becomes an
                                // error carrying the body's message.
                                int responseCode = bodyJson.getInt("code");
                                if (responseCode != 0) {
                                    String responseMessage = bodyJson.getString("message");
                                    ApiResult.Builder result2 = ApiResult.createResult();
                                    ErrorException errorException = new ErrorException(responseCode, responseMessage);
                                    result2.result.error = errorException;
                                    return result2.result;
                                }

                                // On success, json holds the data object, not the whole body.
                                JSONObject responseData = bodyJson.getJSONObject("data");
                                ApiResult result2 = ApiResult.createResult().result;
                                result2.json = responseData;
                                return result2;
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                                ApiResult result = ApiResult.createResult().result;
                                result.error = ErrorCode.DATA_PARSE_FAILURE.exception;
                                return result;
                            }
                        } else {
                            AppUtils.logMessage("WCoreApi", "加密模式");

                            try {
                                encryptedData = bodyJson.getString("data");
                                decryptKey = bodyJson.getString("key");
                            } catch (JSONException jsonException) {
                                String logMessage = "加密模式" + jsonException.getMessage();
                                AppUtils.logMessage("WCoreApi", logMessage);
                                jsonException.printStackTrace();
                                ApiResult result = ApiResult.createResult().result;
                                ErrorException errorException = ErrorCode.DATA_PARSE_FAILURE.exception;
                                result.error = errorException;
                                return result;
                            }

                            HashMap<String, String> responseData = new HashMap<>();
                            responseData.put("data", encryptedData);
                            responseData.put("key", decryptKey);
                            // Decryption returns a string map whose data entry is the text of the
                            // inner GraphQL response.
                            Map<String, String> decryptedMap = RequestSigner.getInstance().decrypt(responseData);
                            ApiResult decryptionError = checkDecryption(decryptedMap);
                            if (decryptionError != null) {
                                return decryptionError;
                            }

                            String decryptedBody = decryptedMap.get("data");
                            String configData = null;
                            if (decryptedMap.containsKey("config")) {
                                configData = decryptedMap.get("config");
                            }

                            String strategyData = null;
                            if (decryptedMap.containsKey("strategy")) {
                                strategyData = decryptedMap.get("strategy");
                            }

                            // A decrypted map without data is treated as a decryption failure, not
                            // as an empty result.
                            if (decryptedBody == null) {
                                ApiResult result2 = ApiResult.createResult().result;
                                ErrorException errorException = ErrorCode.DECRYPTION_FAILED.exception;
                                result2.error = errorException;
                                return result2;
                            }

                            AppUtils.logMessage("WCoreApi", "GCResponseResultGraphQL bodyJson:".concat(decryptedBody));

                            try {
                                JSONObject body2 = new JSONObject(decryptedBody);
                                // Without errors, data must be a JSON object, or the JSONException
                                // below yields DATA_PARSE_FAILURE.
                                if (body2.isNull("errors")) {
                                    ApiResult result3 = ApiResult.createResult().result;
                                    result3.json = body2.getJSONObject("data");
                                    return result3;
                                }

                                JSONArray errorsArray = body2.getJSONArray("errors");
                                if (errorsArray.length() <= 0) {
                                    ApiResult result3 = ApiResult.createResult().result;
                                    result3.error = ErrorCode.ERROR_NOT_CONTENT.exception;
                                    return result3;
                                }

                                String errorMessage = errorsArray.getJSONObject(0).getString("message");

                                try {
                                    // Only a message wrapped in braces is parsed as an error
                                    // object; any other text, or an object missing message or
                                    // code, ends as SYSTEM_ERROR through the catch below.
                                    if (!errorMessage.startsWith("{") || !errorMessage.endsWith("}")) {
                                        throw ErrorCode.SYSTEM_ERROR.exception;
                                    }

                                    JSONObject innerBody = new JSONObject(errorMessage);
                                    String errorMsg = innerBody.getString("message");
                                    int errorCode = innerBody.getInt("code");
                                    ErrorException errorException = new ErrorException(errorMsg, errorCode);
                                    // handleFailure may re-register the client synchronously
                                    // before this error is returned.
                                    handleFailure(errorException);
                                    ApiResult result3 = ApiResult.createResult().result;
                                    result3.error = errorException;
                                    return result3;
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                    ApiResult result3 = ApiResult.createResult().result;
                                    result3.error = ErrorCode.SYSTEM_ERROR.exception;
                                    return result3;
                                }
                            } catch (JSONException jsonException2) {
                                jsonException2.printStackTrace();
                                ApiResult result3 = ApiResult.createResult().result;
                                ErrorException errorException2 = ErrorCode.DATA_PARSE_FAILURE.exception;
                                result3.error = errorException2;
                                return result3;
                            }
                        }
                    }

                    if (statusCode == 401) {
                        handleFailure(ErrorCode.UNAUTHORIZED.exception);
                        ApiResult.Builder apiResult = ApiResult.createResult();
                        ErrorException errorException = new ErrorException(message, code);
                        apiResult.result.error = errorException;
                        return apiResult.result;
                    }

                    // Remaining statuses take the outer body's message and code; for example, 404
                    // with {"message":"x"} gives ErrorException("x", -1).
                    ErrorException exception = new ErrorException(message, code);
                    ApiResult.Builder apiResult = ApiResult.createResult();
                    apiResult.result.error = exception;
                    return apiResult.result;
                }
            }
        }
    }
}
