/*
 * Stand-in for the app's backend (stubs/server, test code only): a small working replacement server
 * on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 (port 18721 unless told otherwise). It
 * speaks what CoreApi, WCoreApiManager, Api and WGameSdk/WGame send: the GraphQL endpoint (see
 * Graphql), the core/api REST paths, the WEClient envelope both ways (it holds all four keys),
 * HMAC-signed JWT-shaped user tokens, and the numbers of unnamed.ErrorCode. State lives in memory,
 * seeded from stubserver/seed.json; placeholder images and the update package are made at run time.
 * Use: new StubServer().start() ... stop().
 */
package stubserver;

import com.dravator.params.encryption.WEClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import unnamed.ErrorCode;
import unnamed.ErrorException;

public final class StubServer {
    public static final int DEFAULT_PORT = 18721;

    /** A user record, keyed by the install id the app registers with. */
    public static final class User {
        public final String id, installId;
        public final long createTime = System.currentTimeMillis();
        public String nickname, avatar, attributionPlatform = "organic";
        public Map<String, String> wechat, qq, alipay;
        public boolean praiseRecorded, praiseRewarded;

        User(String id, String installId) {
            this.id = id;
            this.installId = installId;
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject seed;
    final WEClient envelope = new WEClient();
    final Graphql graphql;
    private final int port;
    private HttpServer http;
    private final AtomicInteger userSeq = new AtomicInteger(10000000);
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> feedback = new CopyOnWriteArrayList<>();
    /** Ad actions counted per user|day|ad_type|action, and rewards granted per user|day. */
    public final Map<String, AtomicInteger> adCounts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private volatile int failStatus, failCount;

    public StubServer() {
        this(DEFAULT_PORT);
    }

    public StubServer(int port) {
        this.port = port;
        seed = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject keys = seed.getAsJsonObject("keys");
        envelope.setClientPrivateKey(keys.get("client_private_key").getAsString())
                .setClientPublicKey(keys.get("client_public_key").getAsString())
                .setServerPrivateKey(keys.get("server_private_key").getAsString())
                .setServerPublicKey(keys.get("server_public_key").getAsString());
        graphql = new Graphql(this);
    }

    /** Runs the server alone: java -cp ... stubserver.StubServer [port]; stops with the process. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).start();
        System.out.println("stub server on http://127.0.0.1:" + server.port() + "/");
    }

    public synchronized StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return http != null ? http.getAddress().getPort() : port;
    }

    /** The next count requests get HTTP status (tests use it to play an outage). */
    public void failNext(int status, int count) {
        failStatus = status;
        failCount = count;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        try {
            if (failCount > 0) {
                failCount--;
                send(ex, failStatus, "text/plain", ("status " + failStatus).getBytes());
            } else if (ex.getRequestMethod().equals("GET")) {
                get(ex, path, base);
            } else {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                if (path.startsWith("core/prod/")) {
                    sendJson(ex, 200, graphql.answer(ex, path, body, base));
                } else {
                    JsonObject reply = result(0, "success");
                    reply.add("data", gson.toJsonTree(rest(ex, path, body, base)));
                    sendJson(ex, 200, reply);
                }
            }
        } catch (ErrorException e) {
            sendJson(ex, e.code == ErrorCode.UNAUTHORIZED.code.code ? 401 : 200, result(e.code, e.message));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, result(ErrorCode.SERVICE_ERROR_500.code.code, String.valueOf(e)));
        }
    }

    /** REST answers: what is returned goes under "data" of {code:0}; a sealed reply is a {data,key} map. */
    private Object rest(HttpExchange ex, String path, JsonObject body, String base) throws Exception {
        switch (path) {
            case "core/api/client/update": {
                checkClient(body, true);
                int version = Integer.parseInt(body.get("app_version_code").getAsString());
                JsonObject newest = null;
                for (JsonElement r : seed.getAsJsonArray("releases")) {
                    if (newest == null || r.getAsJsonObject().get("version_code").getAsInt() > newest.get("version_code").getAsInt()) {
                        newest = r.getAsJsonObject();
                    }
                }
                if (newest == null || version >= newest.get("version_code").getAsInt()) {
                    return null;
                }
                Map<String, Object> update = new LinkedHashMap<>();
                String name = newest.get("version_name").getAsString();
                update.put("url", base + "pkg/app-" + name + ".apk");
                update.put("md5", md5(pkg("app-" + name + ".apk")));
                update.put("newVersionCode", newest.get("version_code").getAsInt());
                update.put("newVersionName", name);
                boolean force = newest.has("force_below") && version < newest.get("force_below").getAsInt();
                update.put("updateCategory", force ? "FORCE_UPDATE" : "OPTIONAL_UPDATE");
                update.put("descs", newest.get("descs"));
                return seal(Map.of("data", gson.toJson(update)));
            }
            case "core/api/client/config/json/update_timestamp":
                checkClient(body, true);
                return seal(Map.of("update_timestamp", seed.get("config_update_timestamp").getAsString()));
            case "core/api/client/config/json/content":
                checkClient(body, true);
                return seal(Map.of("config", config(base)));
            case "core/api/client/auth":
            case "core/api/wechat/auth": {
                checkClient(body, false);
                Map<String, String> params = open(body);
                String install = params.getOrDefault("install_id", body.has("source") ? body.get("source").getAsString() : null);
                if (install == null) {
                    throw ErrorCode.REQUEST_PARAMS_ERROR.exception;
                }
                User user = users.computeIfAbsent(install, k -> new User(String.valueOf(userSeq.incrementAndGet()), k));
                if (params.containsKey("code")) {
                    user.wechat = account("微信用户", "wx-" + md5(params.get("code").getBytes()).substring(0, 16), base);
                }
                long days = seed.get("token_days").getAsLong();
                return issueToken(user, params.get("channel_id"), params.get("app_version_code"), System.currentTimeMillis() + days * 86400000L);
            }
            case "core/api/token/check": {
                JsonObject payload = verifyToken(body.get("token").getAsString());
                return payload != null && Objects.equals(str(payload, "install_id"), str(body, "install_id"))
                        && Objects.equals(str(payload, "channel_id"), str(body, "channel_id"))
                        && Objects.equals(str(payload, "app_version_code"), str(body, "app_version_code"));
            }
            case "core/api/wechat/bind": {
                User user = auth(ex);
                user.wechat = account("微信用户", "wx-" + md5(open(body).get("code").getBytes()).substring(0, 16), base);
                return true;
            }
            case "core/api/qq/bind": {
                User user = auth(ex);
                user.qq = account("QQ用户", open(body).get("open_id"), base);
                return true;
            }
            case "core/api/alipay/authinfo": {
                User user = auth(ex);
                String info = "target_id=" + user.id + "&ts=" + System.currentTimeMillis();
                return seal(Map.of("auth_info", info + "&sign=" + hmac(info)));
            }
            case "core/api/alipay/bind": {
                User user = auth(ex);
                user.alipay = account("支付宝用户", "ali-" + open(body).get("auth_code"), base);
                return true;
            }
            case "core/api/ad/update/action/v2":
            case "core/api/ad/update/action/wgame":
                return adAction(ex, path.endsWith("wgame"), open(body), auth(ex));
            default:
                throw new ErrorException(ErrorCode.REQUEST_INVALID.code.message + ": " + path, ErrorCode.REQUEST_INVALID.code.code);
        }
    }

    /** Counts the action; a closed rewarded video earns coins until the daily cap. */
    private Object adAction(HttpExchange ex, boolean wgame, Map<String, String> p, User user) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String type = p.getOrDefault("ad_type", "REWARDED_VIDEO");
        String action = p.getOrDefault("ad_action", "show");
        count(user.id + "|" + day + "|" + type + "|" + action);
        List<Map<String, String>> rewards = new ArrayList<>();
        if (action.equals("close") && type.equalsIgnoreCase("REWARDED_VIDEO")) {
            JsonObject ad = seed.getAsJsonObject("ad");
            AtomicInteger granted = adCounts.computeIfAbsent(user.id + "|" + day + "|reward", k -> new AtomicInteger());
            if (granted.get() >= ad.get("day_max_reward_times").getAsInt()) {
                throw ErrorCode.AD_TIMES_UPPER_LIMIT.exception;
            }
            granted.incrementAndGet();
            JsonObject byTarget = ad.getAsJsonObject("reward_by_target");
            String target = p.get("target");
            int coins = target != null && byTarget.has(target) ? byTarget.get(target).getAsInt() : ad.get("reward_coin").getAsInt();
            rewards.add(Map.of("rewardType", "COIN", "rewardValue", String.valueOf(coins)));
        }
        String configStamp = seed.get("config_update_timestamp").getAsString();
        String strategyStamp = seed.get("strategy_update_timestamp").getAsString();
        boolean newConfig = older(ex, "X-CONFIG-UPDATE-TIMESTAMP", configStamp);
        boolean newStrategy = older(ex, "X-STRATEGY-UPDATE-TIMESTAMP", strategyStamp);
        Map<String, Object> out = new LinkedHashMap<>();
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        if (wgame) {
            out.put("reward", Map.of("rewards", rewards));
            if (newConfig) {
                out.put("config", Map.of("json", config(host), "updateTimestamp", configStamp));
            }
            if (newStrategy) {
                out.put("strategy", Map.of("strategys", seed.get("strategies"), "updateTimestamp", strategyStamp));
            }
            List<Map<String, String>> messages = new ArrayList<>();
            for (Map<String, String> r : rewards) {
                messages.add(Map.of("showType", "TOAST", "content", "+" + r.get("rewardValue") + "金币"));
            }
            out.put("message", messages);
        } else {
            out.put("data", rewards);
            if (newConfig) {
                out.put("config", Map.of("update_timestamp", Long.parseLong(configStamp),
                        "data", JsonParser.parseString(config(host))));
            }
            if (newStrategy) {
                out.put("strategy", Map.of("update_timestamp", Long.parseLong(strategyStamp), "data", seed.get("strategies")));
            }
        }
        return seal(Map.of("data", gson.toJson(out)));
    }

    int count(String key) {
        return adCounts.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet();
    }

    int counted(String key) {
        AtomicInteger n = adCounts.get(key);
        return n == null ? 0 : n.get();
    }

    private static boolean older(HttpExchange ex, String header, String stamp) {
        String have = ex.getRequestHeaders().getFirst(header);
        try {
            return have == null || Long.parseLong(have) < Long.parseLong(stamp);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private void checkClient(JsonObject body, boolean secret) {
        if (!seed.get("client_id").getAsString().equals(str(body, "client_id"))
                || (secret && !seed.get("client_secret").getAsString().equals(str(body, "client_secret")))) {
            throw ErrorCode.ILLEGAL_REQUEST.exception;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    String config(String base) {
        return gson.toJson(seed.get("config")).replace("{base}", base);
    }

    Map<String, String> account(String name, String openid, String base) {
        return Map.of("nickname", name, "openid", openid, "avatar", base + "img/avatar-" + openid + ".png");
    }

    /** Opens a {data,key} envelope; an envelope that does not verify and decrypt is DECRYPTION_FAILED. */
    Map<String, String> open(JsonObject body) {
        Map<String, String> sealed = new HashMap<>();
        sealed.put("data", str(body, "data"));
        sealed.put("key", str(body, "key"));
        Map<String, String> map = sealed.get("data") == null || sealed.get("key") == null ? null : envelope.decrypt(sealed);
        if (map == null) {
            throw ErrorCode.DECRYPTION_FAILED.exception;
        }
        return map;
    }

    JsonObject seal(Map<String, String> map) {
        return gson.toJsonTree(envelope.encryption(map)).getAsJsonObject();
    }

    static JsonObject result(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    // ---- tokens: base64url(header).base64url(payload).base64url(HMAC-SHA256) ----

    public String issueToken(User user, String channelId, String appVersionCode, long expiresAt) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("token_id", UUID.randomUUID().toString().replace("-", ""));
        payload.put("client_id", seed.get("client_id").getAsString());
        payload.put("channel_id", channelId);
        payload.put("app_version_code", appVersionCode);
        payload.put("install_id", user.installId);
        payload.put("user_create_time", String.valueOf(user.createTime));
        payload.put("user_id", user.id);
        payload.put("exp", expiresAt / 1000);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String text = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes()) + "."
                + b64.encodeToString(gson.toJson(payload).getBytes(StandardCharsets.UTF_8));
        return text + "." + hmac(text);
    }

    /** The payload of a token this server signed and that has not expired, else null. */
    public JsonObject verifyToken(String token) {
        try {
            String[] parts = token.split("\\.");
            if (parts.length != 3 || !MessageDigest.isEqual(hmac(parts[0] + "." + parts[1]).getBytes(), parts[2].getBytes())) {
                return null;
            }
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return payload.get("exp").getAsLong() * 1000 > System.currentTimeMillis() ? payload : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The user of the request's bearer token; a missing, forged or expired one is HTTP 401. */
    User auth(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject payload = header != null && header.startsWith("Bearer ") ? verifyToken(header.substring(7)) : null;
        User user = payload == null || str(payload, "install_id") == null ? null : users.get(str(payload, "install_id"));
        if (user == null || !user.id.equals(str(payload, "user_id"))) {
            throw ErrorCode.UNAUTHORIZED.exception;
        }
        return user;
    }

    public User userById(String id) {
        for (User u : users.values()) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    private String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(seed.get("token_secret").getAsString().getBytes(), "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- GET: placeholder images, the update package, the agreement pages ----

    private void get(HttpExchange ex, String path, String base) throws IOException {
        if (path.startsWith("img/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", images.computeIfAbsent(path, StubServer::png));
        } else if (path.startsWith("pkg/")) {
            send(ex, 200, "application/vnd.android.package-archive", pkg(path.substring(4)));
        } else if (path.startsWith("h5/") && seed.getAsJsonObject("pages").has(path.substring(3))) {
            String name = path.substring(3);
            String html = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><p>"
                    + seed.getAsJsonObject("pages").get(name).getAsString() + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("hero/")) {
            hero(ex, path);
        } else {
            send(ex, 404, "text/plain", "not found".getBytes());
        }
    }

    /** The two hero-ranking paths (reached through HeroProxy): the hero list, and one hero on one platform. */
    private void hero(HttpExchange ex, String path) throws IOException {
        JsonObject heroes = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("heroes.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        if (path.equals("hero/getHeroList.php")) {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (JsonElement e : heroes.getAsJsonArray("heroes")) {
                JsonObject h = e.getAsJsonObject(), item = new JsonObject();
                item.addProperty("cname", h.get("cname").getAsString());
                item.addProperty("title", h.get("title").getAsString());
                item.addProperty("iconUrl", "https://www.sapi.run/img/hero-" + h.get("uid").getAsString() + ".png");
                list.add(item);
            }
            reply.add("data", list);
            sendJson(ex, 200, reply);
            return;
        }
        JsonElement platform = heroes.getAsJsonObject("platforms").get(String.valueOf(query.get("type")));
        for (JsonElement e : heroes.getAsJsonArray("heroes")) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            if (path.equals("hero/getHeroInfo.php") && platform != null && h.get("cname").getAsString().equals(query.get("hero"))) {
                h.addProperty("alias", h.get("cname").getAsString());
                h.add("platform", platform);
                h.add("updatetime", heroes.get("updatetime"));
                reply.add("data", h);
                sendJson(ex, 200, reply);
                return;
            }
        }
        send(ex, 404, "text/plain", "not found".getBytes());
    }

    /** A solid PNG whose colour follows the name; banners are wide, the rest square. */
    private static byte[] png(String path) {
        boolean wide = path.startsWith("img/banner");
        BufferedImage image = new BufferedImage(wide ? 320 : 96, wide ? 140 : 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.55f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The downloadable package of a release: placeholder bytes, the same for the same name. */
    static byte[] pkg(String name) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 2048; i++) {
            text.append(name).append(' ').append(i).append('\n');
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    private void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
