/*
 * Wraps a set of backend calls for a game-skin service and for account binding, and returns each
 * result in a ValueHolder. On success the result is in value; on failure an error is in parent, so
 * these methods report failures through the holder rather than by throwing. Most methods follow
 * one pipeline: checkPreconditions, then a login check, then GraphQL text built inline or by
 * GCGraphQLQueryParamsKt, which is wrapped, encrypted, posted and parsed before one named field is
 * decoded with Gson. alipayBind, wechatAuth and wechatBind instead send a signed parameter map as
 * JSON through postToAnyServer to a path and read the "data" field of the parsed result. The
 * singleton instance is the only state this class keeps; everything else comes from CoreApi,
 * RequestSigner and GsonHolder on each call.
 */
package com.dravator.app.sdk.gcapi;

import com.dravator.app.graphql.gen.types.GCClientUpdate;
import com.dravator.app.graphql.gen.types.GCFeedbackType;
import com.dravator.app.graphql.gen.types.GCGameSKinOfGame;
import com.dravator.app.graphql.gen.types.GCGameSKinOfSkin;
import com.dravator.app.graphql.gen.types.GCGameSKinPostingOrders;
import com.dravator.app.graphql.gen.types.GCGameSkinOfSkinV1;
import com.dravator.app.graphql.gen.types.GCGameSkinRedemptionCodeInfo;
import com.dravator.app.graphql.gen.types.GCGameSkinUserAddCoinInfo;
import com.dravator.app.graphql.gen.types.GCMarketPraiseReward;
import com.dravator.app.graphql.gen.types.GCRewardResult;
import com.dravator.app.graphql.gen.types.GCViewer;
import com.app.common.data.WCoreData;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResult;
import unnamed.AppUtils;
import unnamed.CoreApi;
import unnamed.DeviceJsonBuilder;
import unnamed.ErrorCode;
import unnamed.ErrorException;
import unnamed.GsonHolder;
import unnamed.MapBuilder;
import unnamed.Preconditions;
import unnamed.RequestSigner;
import unnamed.StringUtils;
import com.google.gson.reflect.TypeToken;
import unnamed.ValueHolder;
import unnamed.WCoreConfigUtil;
import unnamed.ColorEvaluator;

public class Api {

    private static final String TAG = "Api";

    /**
     * Holds the single Api instance. It is null until the first get() call and is never reset
     * afterwards, so every later call returns the same object.
     */
    private static volatile Api instance;

    /**
     * The method is static synchronized, so the null check and the creation both run while holding
     * the Api.class monitor. The inner block takes that same monitor again, which Java allows. At
     * most one Api is ever constructed.
     */
    public static synchronized Api get() {
        if (instance == null) {
            synchronized (Api.class) {
                instance = new Api();
            }
        }
        return instance;
    }

    /**
     * Private, so get() is the only way to obtain an instance.
     */
    private Api() {
    }

    // Escapes a value placed inside a quoted GraphQL string literal
    static String escapeGraphqlString(String value) {
        // A null value stays null here. When the result is concatenated into the mutation text,
        // Java turns it into the four letters null inside the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are replaced first so that the backslashes added by the later replacements
        // are not doubled again. For example, the input a"b with a line break gives a\"b\n as
        // literal characters, which remains a single valid quoted GraphQL string.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 获取支付宝授权信息
     */
    public ValueHolder<String> aliPayAuthInfo() {
        // Hands the whole call to CoreApi.fetchAlipayAuthInfo. No precondition or login check runs
        // in this method.
        return CoreApi.getInstance().fetchAlipayAuthInfo();
    }

    /**
     * 支付宝绑定
     */
    public ValueHolder<Boolean> alipayBind(String authCode, String userId, String targetId) {
        // The precondition check comes before everything else. A non-null error ends the call
        // before any parameters are signed or any request is sent.
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            // The builder yields a raw ValueHolder, so the same holder can be returned as
            // ValueHolder<Boolean> here and as any other ValueHolder<T> elsewhere. The error goes
            // into parent instead of being passed to the constructor, as it is on the login path.
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        // The login check runs only after the preconditions pass. A caller therefore sees a
        // precondition error in preference to UNAUTHORIZED when both apply.
        if (!CoreApi.isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        // 签名params
        Map<String, String> params = new HashMap<>();
        params.put("auth_code", authCode);
        params.put("user_id", userId);
        params.put("target_id", targetId);
        // The map returned by the signer is the complete request body. The raw params map is not
        // sent on its own.
        Map<String, String> requestParams = RequestSigner.getInstance().sign(params);

        // 执行请求
        String url = "core/api/alipay/bind";
        // Gson serializes the signed map as a flat JSON object of strings, and that object is the
        // POST body.
        String json = GsonHolder.getInstance().gson.toJson(requestParams);

        // A null Response means no HTTP response was obtained. It becomes REQUEST_FAILURE without
        // any attempt to parse.
        Response response = CoreApi.getInstance().postToAnyServer(url, CoreApi.getInstance().buildHeaders(), json);
        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        // parseRestResponse returns an ApiResult that carries either an error or a json object.
        // The error is forwarded to the caller as it stands.
        ApiResult restResult = CoreApi.getInstance().parseRestResponse(response);
        if (restResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = restResult.error;
            return holder;
        }

        JSONObject resultJson = restResult.json;
        try {
            // getBoolean reads the "data" field. org.json also accepts the strings "true" and
            // "false" here. A missing field or any other value throws JSONException, which becomes
            // DATA_PARSE_FAILURE.
            return new ValueHolder<>(Boolean.valueOf(resultJson.getBoolean("data")));
        } catch (JSONException ignored) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * Unlike the other GraphQL methods, this one builds its mutation text inline instead of asking
     * GCGraphQLQueryParamsKt for it. The result is the boolean the server returns for the
     * createGCFeedback field.
     */
    public ValueHolder<Boolean> createGCFeedback(String title, String content, String contact, String images, GCFeedbackType category) {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        // These argument checks run only after the precondition and login checks. With a failed
        // precondition or no login, the checks are never reached.
        Preconditions.checkNotEmpty(title, "title");
        Preconditions.checkNotEmpty(content, "content");
        Preconditions.checkNotEmpty(contact, "contact");
        Preconditions.checkNotEmpty(images, "images");
        Preconditions.checkNotEmpty(category, "category");

        // title, content and contact are escaped and quoted. category and images are inserted
        // bare, so category's toString must already be a valid GraphQL enum literal and images
        // must already be GraphQL value text, such as a list literal. For example, the title Hi"x
        // is sent as title: "Hi\"x".
        String graphql = StringUtils.trimIndent("\n" +
                "        mutation {\n" +
                "          createGCFeedback(\n" +
                "            input: { title: \"" + escapeGraphqlString(title) + "\", content: \"" + escapeGraphqlString(content) + "\",contact:\"" + escapeGraphqlString(contact) + "\", category: " + category + ", images: " + images + " }\n" +
                "          )\n" +
                "        }\n" +
                "        ");

        // toGraphqlBody turns the query text into a request body, and encryptParams encrypts that
        // body. A null from encryptParams becomes REQUEST_PARAMS_ERROR, and no request is posted.
        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        // postGraphql takes only the encrypted body. The target address and headers are decided
        // inside CoreApi.
        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        // The json in a successful result holds the mutation field at its top level. That is why
        // createGCFeedback is read directly below, without an enclosing service object.
        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            // This catch covers every Exception, not only JSONException. Any failure while reading
            // the boolean becomes DATA_PARSE_FAILURE, and its stack trace is printed first.
            Boolean result = dataJson.getBoolean("createGCFeedback");
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = result;
            return holder;
        } catch (Exception e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * The server result is read from a top-level array named createGCGameSkinMarketPraiseRecord
     * and decoded into GCRewardResult items. There is no getGCGameSkinService wrapper here, unlike
     * the query methods further down.
     */
    public ValueHolder<List<GCRewardResult>> createGCGameSkinMarketPraiseRecord() {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.createGCGameSkinMarketPraiseRecord();

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            // The array is serialized back to JSON text so that Gson can decode it into typed
            // objects. If the field is missing or is not an array, a JSONException is thrown and
            // mapped to DATA_PARSE_FAILURE.
            String dataJsonString = dataJson.getJSONArray("createGCGameSkinMarketPraiseRecord").toString();
            // The anonymous TypeToken subclass keeps the generic type List<GCRewardResult>
            // available at runtime. With a plain List.class, Gson would decode each element as a
            // generic map instead of a GCRewardResult.
            Type listType = new TypeToken<List<GCRewardResult>>() {
            }.getType();
            List<GCRewardResult> data = GsonHolder.getInstance().gson.fromJson(dataJsonString, listType);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * This follows the same flow as createGCGameSkinMarketPraiseRecord but reads the
     * createGCGameSkinMarketPraiseReward array. It returns a list of GCRewardResult, whereas
     * getGCGameSkinMarketPraiseReward below returns a single GCMarketPraiseReward.
     */
    public ValueHolder<List<GCRewardResult>> createGCGameSkinMarketPraiseReward() {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.createGCGameSkinMarketPraiseReward();

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            String dataJsonString = dataJson.getJSONArray("createGCGameSkinMarketPraiseReward").toString();
            Type listType = new TypeToken<List<GCRewardResult>>() {
            }.getType();
            List<GCRewardResult> data = GsonHolder.getInstance().gson.fromJson(dataJsonString, listType);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * Fetches a list of strings that sits one level down, inside the getGCGameSkinService object,
     * rather than at the top level.
     */
    public ValueHolder<List<String>> getBanner() {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.getBanner();

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            // For example, json {"getGCGameSkinService":{"getBanner":["a","b"]}} becomes the list
            // ["a","b"]. If either level is missing or has the wrong JSON type, the result is
            // DATA_PARSE_FAILURE.
            String dataJsonString = dataJson.getJSONObject("getGCGameSkinService").getJSONArray("getBanner").toString();
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> data = GsonHolder.getInstance().gson.fromJson(dataJsonString, listType);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    public ValueHolder<GCClientUpdate> getGCClientUpdate() {
        // Hands the whole call to CoreApi.fetchClientUpdate. No precondition or login check runs
        // in this method.
        return CoreApi.getInstance().fetchClientUpdate();
    }

    /**
     * Takes no arguments. The result is the array under getGCGameSkinService.getGCGameSKinOfGame,
     * decoded into GCGameSKinOfGame items.
     */
    public ValueHolder<List<GCGameSKinOfGame>> getGCGameSKinOfGame() {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.getGCGameSKinOfGame();

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            // Decoding follows the same pattern as getBanner, but each array element becomes a
            // GCGameSKinOfGame.
            String dataJsonString = dataJson.getJSONObject("getGCGameSkinService").getJSONArray("getGCGameSKinOfGame").toString();
            Type listType = new TypeToken<List<GCGameSKinOfGame>>() {
            }.getType();
            List<GCGameSKinOfGame> data = GsonHolder.getInstance().gson.fromJson(dataJsonString, listType);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * gameId, page and pageSize are boxed, so any of them may be null. They are passed to the
     * query builder unchanged; this method does not check or default them.
     */
    public ValueHolder<List<GCGameSKinOfSkin>> getGCGameSKinOfSkin(String gameId, Integer page, Integer pageSize) {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        // The query text comes from getGCV5GSSkin, but the result is read from the
        // getGCGameSKinOfSkin field. The text that builder produces must therefore select a field
        // by that name under getGCGameSkinService.
        String graphql = GCGraphQLQueryParamsKt.getGCV5GSSkin(gameId, page, pageSize);

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            // A page with no items arrives as an empty JSON array. It decodes to an empty list in
            // value, not to an error.
            String dataJsonString = dataJson.getJSONObject("getGCGameSkinService").getJSONArray("getGCGameSKinOfSkin").toString();
            Type listType = new TypeToken<List<GCGameSKinOfSkin>>() {
            }.getType();
            List<GCGameSKinOfSkin> data = GsonHolder.getInstance().gson.fromJson(dataJsonString, listType);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * page and pageSize are primitive ints here, so null cannot be passed, unlike the skin-list
     * methods that take Integer.
     */
    public ValueHolder<List<GCGameSKinPostingOrders>> getGCGameSKinPostingOrders(int page, int pageSize) {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.getGCGameSKinPostingOrders(page, pageSize);

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            // Orders are read from getGCGameSkinService.getGCGameSKinPostingOrders and decoded as
            // a list of GCGameSKinPostingOrders.
            String dataJsonString = dataJson.getJSONObject("getGCGameSkinService").getJSONArray("getGCGameSKinPostingOrders").toString();
            Type listType = new TypeToken<List<GCGameSKinPostingOrders>>() {
            }.getType();
            List<GCGameSKinPostingOrders> data = GsonHolder.getInstance().gson.fromJson(dataJsonString, listType);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * Returns a single object rather than a list, taken from
     * getGCGameSkinService.getGCGameSKinUserAddCoinInfo.
     */
    public ValueHolder<GCGameSkinUserAddCoinInfo> getGCGameSKinUserAddCoinInfo() {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.getGCGameSKinUserAddCoinInfo();

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            // getJSONObject is used at both levels here. If the inner field is an array or null
            // rather than an object, a JSONException is thrown and the call ends in
            // DATA_PARSE_FAILURE.
            String dataJsonString = dataJson.getJSONObject("getGCGameSkinService").getJSONObject("getGCGameSKinUserAddCoinInfo").toString();
            // The target type is not generic, so the class literal is enough for Gson and no
            // TypeToken is needed.
            GCGameSkinUserAddCoinInfo data = GsonHolder.getInstance().gson.fromJson(dataJsonString, GCGameSkinUserAddCoinInfo.class);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * Returns the string array under getGCGameSkinService.getGCGameSkinMarketPraiseContent as a
     * List<String>.
     */
    public ValueHolder<List<String>> getGCGameSkinMarketPraiseContent() {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.getGCGameSkinMarketPraiseContent();

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            String dataJsonString = dataJson.getJSONObject("getGCGameSkinService").getJSONArray("getGCGameSkinMarketPraiseContent").toString();
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> data = GsonHolder.getInstance().gson.fromJson(dataJsonString, listType);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * Reads one GCMarketPraiseReward object. This is the query counterpart of the list-returning
     * createGCGameSkinMarketPraiseReward above.
     */
    public ValueHolder<GCMarketPraiseReward> getGCGameSkinMarketPraiseReward() {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.getGCGameSkinMarketPraiseReward();

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            // The path is getGCGameSkinService, then getGCGameSkinMarketPraiseReward, and both
            // levels must be JSON objects.
            String dataJsonString = dataJson.getJSONObject("getGCGameSkinService").getJSONObject("getGCGameSkinMarketPraiseReward").toString();
            GCMarketPraiseReward data = GsonHolder.getInstance().gson.fromJson(dataJsonString, GCMarketPraiseReward.class);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * This has the same argument shape as getGCGameSKinOfSkin. The query comes from
     * getGCGameSkinOfSkinV1, and the result is decoded into GCGameSkinOfSkinV1 items.
     */
    public ValueHolder<List<GCGameSkinOfSkinV1>> getGCGameSkinOfSkinV1(String gameId, Integer page, Integer pageSize) {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.getGCGameSkinOfSkinV1(gameId, page, pageSize);

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            // The field name read here matches the name of the builder method that produced the
            // query.
            String dataJsonString = dataJson.getJSONObject("getGCGameSkinService").getJSONArray("getGCGameSkinOfSkinV1").toString();
            Type listType = new TypeToken<List<GCGameSkinOfSkinV1>>() {
            }.getType();
            List<GCGameSkinOfSkinV1> data = GsonHolder.getInstance().gson.fromJson(dataJsonString, listType);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * The redemption code is handed to the query builder as given; this method does no checks of
     * its own on it.
     */
    public ValueHolder<GCGameSkinRedemptionCodeInfo> getGCGameSkinRedemptionCodeInfo(String redemptionCode) {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.getGCGameSkinRedemptionCodeInfo(redemptionCode);

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            // The code details come back as one object under
            // getGCGameSkinService.getGCGameSkinRedemptionCodeInfo.
            String dataJsonString = dataJson.getJSONObject("getGCGameSkinService").getJSONObject("getGCGameSkinRedemptionCodeInfo").toString();
            GCGameSkinRedemptionCodeInfo data = GsonHolder.getInstance().gson.fromJson(dataJsonString, GCGameSkinRedemptionCodeInfo.class);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * Decodes into the same GCGameSKinOfGame element type as getGCGameSKinOfGame, but from the
     * separate field getGCGameSkinRedemptionCodeOfGame.
     */
    public ValueHolder<List<GCGameSKinOfGame>> getGCGameSkinRedemptionCodeOfGame() {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.getGCGameSkinRedemptionCodeOfGame();

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            String dataJsonString = dataJson.getJSONObject("getGCGameSkinService").getJSONArray("getGCGameSkinRedemptionCodeOfGame").toString();
            Type listType = new TypeToken<List<GCGameSKinOfGame>>() {
            }.getType();
            List<GCGameSKinOfGame> data = GsonHolder.getInstance().gson.fromJson(dataJsonString, listType);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * The query text comes from getGCUserAdInfo, yet the response is read from the same path as
     * getGCViewer, getGCUserService.getGCViewer, and decoded into GCViewer. That query must
     * therefore return its data under that path.
     */
    public ValueHolder<GCViewer> getGCUserAdInfo() {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.getGCUserAdInfo();

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            // Unlike the skin methods, the data here sits under the getGCUserService object, not
            // under getGCGameSkinService.
            String dataJsonString = dataJson.getJSONObject("getGCUserService").getJSONObject("getGCViewer").toString();
            GCViewer data = GsonHolder.getInstance().gson.fromJson(dataJsonString, GCViewer.class);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * Returns the GCViewer found at getGCUserService.getGCViewer, using the query from
     * GCGraphQLQueryParamsKt.getGCViewer.
     */
    public ValueHolder<GCViewer> getGCViewer() {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.getGCViewer();

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            String dataJsonString = dataJson.getJSONObject("getGCUserService").getJSONObject("getGCViewer").toString();
            GCViewer data = GsonHolder.getInstance().gson.fromJson(dataJsonString, GCViewer.class);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * Returns the string array under getGCGameSkinService.getMarquee, the same shape as getBanner.
     */
    public ValueHolder<List<String>> getMarquee() {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.getMarquee();

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            String dataJsonString = dataJson.getJSONObject("getGCGameSkinService").getJSONArray("getMarquee").toString();
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> data = GsonHolder.getInstance().gson.fromJson(dataJsonString, listType);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * keyword, page and pageSize go to the search builder unchanged, and may be null because they
     * are boxed. Matches are read from searchGCGameSKinOfSkin and decoded as GCGameSKinOfSkin, the
     * same type that getGCGameSKinOfSkin returns.
     */
    public ValueHolder<List<GCGameSKinOfSkin>> searchGCGameSKinOfSkin(String keyword, Integer page, Integer pageSize) {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.searchGCGameSKinOfSkin(keyword, page, pageSize);

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            String dataJsonString = dataJson.getJSONObject("getGCGameSkinService").getJSONArray("searchGCGameSKinOfSkin").toString();
            Type listType = new TypeToken<List<GCGameSKinOfSkin>>() {
            }.getType();
            List<GCGameSKinOfSkin> data = GsonHolder.getInstance().gson.fromJson(dataJsonString, listType);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * This is the search variant for GCGameSkinOfSkinV1 items. Its result field name matches the
     * name of its query builder.
     */
    public ValueHolder<List<GCGameSkinOfSkinV1>> searchGCGameSkinOfSkinV1(String keyword, Integer page, Integer pageSize) {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.getInstance().isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        String graphql = GCGraphQLQueryParamsKt.searchGCGameSkinOfSkinV1(keyword, page, pageSize);

        String body = CoreApi.getInstance().toGraphqlBody(graphql);

        String encryptedBody = CoreApi.getInstance().encryptParams(body);
        if (encryptedBody == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        Response response = CoreApi.getInstance().postGraphql(encryptedBody);

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult graphqlResult = CoreApi.getInstance().parseGraphqlResponse(response);
        if (graphqlResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = graphqlResult.error;
            return holder;
        }

        JSONObject dataJson = graphqlResult.json;
        try {
            // An empty search result arrives as an empty array and gives an empty list in value.
            String dataJsonString = dataJson.getJSONObject("getGCGameSkinService").getJSONArray("searchGCGameSkinOfSkinV1").toString();
            Type listType = new TypeToken<List<GCGameSkinOfSkinV1>>() {
            }.getType();
            List<GCGameSkinOfSkinV1> data = GsonHolder.getInstance().gson.fromJson(dataJsonString, listType);
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = data;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }

    /**
     * Runs only the precondition check and no login check. The code goes through DeviceJsonBuilder
     * instead of the plain signed map that the bind methods send. The returned value is the "data"
     * string of the REST result.
     */
    public ValueHolder<String> wechatAuth(String code) {
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        // All body assembly happens inside the try below. A JSONException at any step ends the
        // call with REQUEST_PARAMS_ERROR before any request is made.
        JSONObject bodyJson = new JSONObject();
        try {
            // Lazily create the shared builder instance
            synchronized (DeviceJsonBuilder.class) {
                if (DeviceJsonBuilder.instance == null) {
                    DeviceJsonBuilder.instance = new DeviceJsonBuilder();
                }
            }
            // The device JSON text is parsed back into an object so that its keys can be walked.
            // Malformed text throws JSONException and leads to REQUEST_PARAMS_ERROR.
            String jsonString = DeviceJsonBuilder.buildDeviceJson(code);
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keys = jsonObject.keys();
            // A TreeMap keeps keys in natural String order, so both the map passed to the signer
            // and the logged copy are sorted. For example, the keys os then app come out as app,
            // os.
            TreeMap<String, String> deviceTreeMap = new TreeMap<>();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every value is turned into text with toString. A number 3 becomes "3", and a
                // nested object becomes its JSON text.
                String value = jsonObject.get(key).toString();
                // Entries with a blank or null key are dropped before signing.
                if (!WCoreConfigUtil.isBlankOrNull(key) && value != null) {
                    deviceTreeMap.put(key, value);
                }
            }
            // This serialized copy is used only for the log line below; the request is built from
            // the signed map instead.
            String s = GsonHolder.getInstance().gson.toJson(deviceTreeMap).toString();
            AppUtils.logMessage("WCoreApi", "source params : " + s);
            // Only the data and key entries of the signed result go into the body. If either is
            // absent, get returns null, and org.json's put with a null value leaves that key out
            // of bodyJson.
            Map<String, String> requestParams = RequestSigner.getInstance().sign(deviceTreeMap);
            String data = requestParams.get("data");
            String key = requestParams.get("key");
            String e = "ra";
            // source is the stored device id and client_id is read from WCoreData's stored
            // strings. Together with runtime, os and e, these are sent beside the signed fields.
            String source = WCoreData.get().getDeviceId();
            String runtime = "native";
            String clientId = WCoreData.get().getString("client_id");
            String os = ColorEvaluator.getOsName();
            bodyJson.put("source", source);
            bodyJson.put("client_id", clientId);
            bodyJson.put("runtime", runtime);
            bodyJson.put("os", os);
            bodyJson.put("e", e);
            bodyJson.put("data", data);
            bodyJson.put("key", key);
            // toString(4) pretty-prints with four-space indentation. This output is only logged;
            // the request uses the compact toString.
            AppUtils.logMessage("WCoreApi", "微信授权" + bodyJson.toString(4));
        } catch (JSONException e) {
            e.printStackTrace();
            return new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
        }

        // The posted body is this assembled object, whereas the bind methods post the Gson form of
        // the signed map.
        Response response = CoreApi.getInstance().postToAnyServer("core/api/wechat/auth", CoreApi.getInstance().buildHeaders(), bodyJson.toString());

        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult restResult = CoreApi.getInstance().parseRestResponse(response);
        if (restResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = restResult.error;
            return holder;
        }

        JSONObject resultJson = restResult.json;
        try {
            // On success, the "data" field is returned as a string in value. A missing field
            // becomes DATA_PARSE_FAILURE.
            String value = resultJson.getString("data");
            ValueHolder holder = ValueHolder.builder().holder;
            holder.value = value;
            return holder;
        } catch (JSONException e) {
            e.printStackTrace();
            return new ValueHolder<>(ErrorCode.DATA_PARSE_FAILURE.error);
        }
    }

    /**
     * 微信绑定
     */
    public ValueHolder<Boolean> wechatBind(String code) {
        // Follows the same flow as alipayBind, except that the signed map holds only "code".
        ErrorException preconditions = CoreApi.getInstance().checkPreconditions();

        if (preconditions != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = preconditions;
            return holder;
        }

        if (!CoreApi.isLoggedIn()) {
            return new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        }

        // 签名params
        HashMap params = MapBuilder.of("code", code);
        // MapBuilder.of returns a raw HashMap with the single code entry. It is passed to the
        // signer as it is, and the signer's output is the whole body.
        Map<String, String> requestParams = RequestSigner.getInstance().sign(params);

        // 执行请求
        String url = "core/api/wechat/bind";
        String json = GsonHolder.getInstance().gson.toJson(requestParams);

        Response response = CoreApi.getInstance().postToAnyServer(url, CoreApi.getInstance().buildHeaders(), json);
        if (response == null) {
            return new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResult restResult = CoreApi.getInstance().parseRestResponse(response);
        if (restResult.error != null) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = restResult.error;
            return holder;
        }

        JSONObject resultJson = restResult.json;
        try {
            // The result is true or false taken from the "data" field. A missing or non-boolean
            // value becomes DATA_PARSE_FAILURE.
            return new ValueHolder<>(Boolean.valueOf(resultJson.getBoolean("data")));
        } catch (JSONException ignored) {
            ValueHolder holder = ValueHolder.builder().holder;
            holder.parent = ErrorCode.DATA_PARSE_FAILURE.error;
            return holder;
        }
    }
}
