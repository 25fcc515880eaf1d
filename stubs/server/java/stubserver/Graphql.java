/*
 * GraphQL endpoint of the stand-in backend (stubs/server, test code only): POST
 * core/prod/{client_id}/graphql. graphql-java runs schema.graphqls with data fetchers that compute
 * every answer from the seed data and the caller's user record. Replies take the shapes
 * CoreApi.parseGraphqlResponse reads: sealed {code,message,data,key} whose map holds "data" = the
 * GraphQL response text, errors as {"message":"{\"message\":..,\"code\":N}"}.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import graphql.ExceptionWhileDataFetching;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLError;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import unnamed.ErrorCode;
import unnamed.ErrorException;

final class Graphql {
    private final StubServer server;
    private final GraphQL graphql;

    Graphql(StubServer server) {
        this.server = server;
        DataFetcher<Object> node = env -> Map.of();
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", t -> t.dataFetcher("getGCUserService", node).dataFetcher("getGCGameSkinService", node))
                .type("GCUserService", t -> t
                        .dataFetcher("getGCViewer", env -> viewer(user(env), base(env)))
                        .dataFetcher("getGCUserAttributionPlatform", env -> user(env).attributionPlatform))
                .type("GCGameSkinService", t -> t
                        .dataFetcher("getGCGameSKinOfGame", env -> games(base(env), false))
                        .dataFetcher("getGCGameSkinRedemptionCodeOfGame", env -> games(base(env), true))
                        .dataFetcher("getGCGameSkinRedemptionCodeInfo", this::codes)
                        .dataFetcher("getGCGameSKinOfSkin", env -> skins(env, "game"))
                        .dataFetcher("getGCGameSkinOfSkinV1", env -> skins(env, "game"))
                        .dataFetcher("searchGCGameSKinOfSkin", env -> skins(env, "name"))
                        .dataFetcher("searchGCGameSkinOfSkinV1", env -> skins(env, "name"))
                        .dataFetcher("getGCGameSKinPostingOrders", this::postingOrders)
                        .dataFetcher("getGCGameSKinUserAddCoinInfo", env -> Map.of(
                                "maxTimes", server.seed.get("add_coin_max_times").getAsInt(),
                                "useTimes", server.counted(user(env).id + "|" + today() + "|reward")))
                        .dataFetcher("getGCGameSkinMarketPraiseContent", env -> strings("praise", "texts"))
                        .dataFetcher("getGCGameSkinMarketPraiseReward", env -> praiseOffer(user(env)))
                        .dataFetcher("getBanner", env -> urls(base(env), server.seed.getAsJsonArray("banners")))
                        .dataFetcher("getMarquee", env -> strings(null, "marquee")))
                .type("Mutation", t -> t
                        .dataFetcher("createGCFeedback", this::feedback)
                        .dataFetcher("createGCGameSkinMarketPraiseRecord", env -> {
                            user(env).praiseRecorded = true;
                            return praiseReward(user(env));
                        })
                        .dataFetcher("createGCGameSkinMarketPraiseReward", env -> praiseReward(user(env))))
                .build();
        graphql = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(new InputStreamReader(
                Graphql.class.getResourceAsStream("schema.graphqls"), StandardCharsets.UTF_8)), wiring)).build();
    }

    /** The reply to one POST: sealed when the request came sealed, plain {code:0,data} otherwise. */
    JsonObject answer(HttpExchange ex, String path, JsonObject body, String base) {
        if (!path.equals("core/prod/" + server.seed.get("client_id").getAsString() + "/graphql")) {
            throw ErrorCode.ILLEGAL_REQUEST.exception;
        }
        StubServer.User user = server.auth(ex);
        boolean sealed = body.has("data") && body.has("key");
        JsonObject request = sealed ? JsonParser.parseString(server.open(body).get("params")).getAsJsonObject() : body;
        ExecutionResult result = graphql.execute(ExecutionInput.newExecutionInput()
                .query(request.get("query").getAsString())
                .graphQLContext(Map.of("user", user, "base", base)));
        Map<String, Object> response = new LinkedHashMap<>();
        if (result.getErrors().isEmpty()) {
            response.put("data", result.getData());
        } else {
            GraphQLError error = result.getErrors().get(0);
            Throwable cause = error instanceof ExceptionWhileDataFetching ? ((ExceptionWhileDataFetching) error).getException() : null;
            ErrorException e = cause instanceof ErrorException ? (ErrorException) cause
                    : new ErrorException(error.getMessage(), ErrorCode.REQUEST_PARAMS_ERROR.code.code);
            response.put("errors", List.of(Map.of("message", server.gson.toJson(Map.of("message", e.message, "code", e.code)))));
        }
        if (!sealed) {
            JsonObject reply = server.gson.toJsonTree(response).getAsJsonObject();
            reply.addProperty("code", 0);
            return reply;
        }
        JsonObject reply = StubServer.result(0, "success");
        server.seal(Map.of("data", server.gson.toJson(response))).entrySet().forEach(en -> reply.add(en.getKey(), en.getValue()));
        return reply;
    }

    private static StubServer.User user(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get("user");
    }

    private static String base(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get("base");
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private static String image(String base, String name) {
        return base + "img/" + name + ".png";
    }

    private List<String> urls(String base, Iterable<JsonElement> names) {
        List<String> out = new ArrayList<>();
        names.forEach(n -> out.add(image(base, n.getAsString())));
        return out;
    }

    private List<String> strings(String object, String key) {
        JsonObject from = object == null ? server.seed : server.seed.getAsJsonObject(object);
        List<String> out = new ArrayList<>();
        from.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private Map<String, Object> viewer(StubServer.User u, String base) {
        String day = today() + "|";
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("nickname", u.nickname);
        v.put("userId", u.id);
        v.put("avatar", u.avatar);
        v.put("appStoreReview", u.praiseRewarded);
        v.put("attributionPlatform", u.attributionPlatform);
        v.put("ban", false);
        v.put("reviewAd", false);
        v.put("getGCWeChatInfo", u.wechat);
        v.put("getGCQQInfo", u.qq);
        v.put("getGCAliPayInfo", u.alipay);
        v.put("getGCUserAdInfoV1", Map.of(
                "rewardedVideoTimes", server.counted(u.id + "|" + day + "REWARDED_VIDEO|show"),
                "nativeTimes", server.counted(u.id + "|" + day + "NATIVE|show"),
                "interstitialFullTimes", server.counted(u.id + "|" + day + "INTERSTITIAL_FULL|show"),
                "interstitialTimes", server.counted(u.id + "|" + day + "INTERSTITIAL|show"),
                "fullScreenVideoTimes", server.counted(u.id + "|" + day + "FULL_SCREEN_VIDEO|show"),
                "adPlatform", "GROMORE"));
        return v;
    }

    /** The games of the skin catalogue, or only those that have redemption codes. */
    private List<Map<String, Object>> games(String base, boolean withCodes) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement g : server.seed.getAsJsonArray("games")) {
            String name = g.getAsJsonObject().get("name").getAsString();
            if (!withCodes || !matching("codes", c -> c.get("game").getAsString().equals(name)).isEmpty()) {
                out.add(Map.of("name", name, "image", image(base, g.getAsJsonObject().get("image").getAsString())));
            }
        }
        return out;
    }

    private Map<String, Object> codes(DataFetchingEnvironment env) {
        String game = env.getArgument("game");
        List<Map<String, Object>> datas = new ArrayList<>();
        for (JsonObject c : matching("codes", c -> c.get("game").getAsString().equals(game))) {
            datas.add(Map.of("name", c.get("name").getAsString(), "code", c.get("code").getAsString(), "type", c.get("type").getAsString()));
        }
        return Map.of("descs", strings(null, "code_descs"), "datas", datas);
    }

    /** Skins of a game (by = "game") or whose name holds the keyword (by = "name"), one page. */
    private List<Map<String, Object>> skins(DataFetchingEnvironment env, String by) {
        String wanted = env.getArgument(by);
        List<JsonObject> found = matching("skins", s -> by.equals("game") ? s.get("game").getAsString().equals(wanted)
                : s.get("name").getAsString().toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject s : page(env, found)) {
            int price = s.get("price").getAsInt();
            out.add(Map.of("id", s.get("id").getAsString(), "name", s.get("name").getAsString(),
                    "image", image(base(env), "skin-" + s.get("id").getAsString()),
                    "exchangePrice", price, "buyPrice", price, "coinAmount", s.get("coinAmount").getAsInt()));
        }
        return out;
    }

    private List<Map<String, Object>> postingOrders(DataFetchingEnvironment env) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject p : page(env, matching("posting_orders", p -> true))) {
            long time = System.currentTimeMillis() - p.get("minutes_ago").getAsLong() * 60000L;
            out.add(Map.of("nickanem", p.get("nickanem").getAsString(), "content", p.get("content").getAsString(),
                    "images", urls(base(env), p.getAsJsonArray("images")), "dateTime", String.valueOf(time)));
        }
        return out;
    }

    private List<JsonObject> matching(String key, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray(key)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** first = page size (10 when absent), offset = items skipped. */
    private static <T> List<T> page(DataFetchingEnvironment env, List<T> all) {
        Integer first = env.getArgument("first");
        Integer offset = env.getArgument("offset");
        int from = Math.min(all.size(), Math.max(0, offset == null ? 0 : offset));
        int to = Math.min(all.size(), from + Math.max(0, first == null ? 10 : first));
        return all.subList(from, to);
    }

    private Map<String, Object> praiseOffer(StubServer.User u) {
        JsonObject praise = server.seed.getAsJsonObject("praise");
        Map<String, String> reward = Map.of("rewardType", "COIN", "rewardValue", praise.get("reward_coin").getAsString(),
                "maxRewardValue", praise.get("max").getAsString(), "minRewardValue", praise.get("min").getAsString());
        return Map.of("reward", List.of(reward), "content", strings("praise", "texts"), "enabled", true, "isReward", u.praiseRewarded);
    }

    /** The praise reward is paid once, and only after the visit to the store was recorded. */
    private synchronized List<Map<String, String>> praiseReward(StubServer.User u) {
        if (!u.praiseRecorded || u.praiseRewarded) {
            return List.of();
        }
        u.praiseRewarded = true;
        return List.of(Map.of("rewardType", "COIN", "rewardValue", server.seed.getAsJsonObject("praise").get("reward_coin").getAsString()));
    }

    private Boolean feedback(DataFetchingEnvironment env) {
        Map<String, Object> input = new LinkedHashMap<>(env.getArgument("input"));
        if (String.valueOf(input.get("title")).isBlank() || String.valueOf(input.get("content")).isBlank()) {
            throw ErrorCode.REQUEST_PARAMS_ERROR.exception;
        }
        input.put("userId", user(env).id);
        input.put("time", System.currentTimeMillis());
        server.feedback.add(input);
        return true;
    }
}
