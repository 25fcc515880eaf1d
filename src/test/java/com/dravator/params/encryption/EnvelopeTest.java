package com.dravator.params.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.app.common.data.WCoreData;
import com.dravator.app.sdk.gcapi.GCGraphQLQueryParamsKt;
import com.dravator.sdk.WXFGConfig;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.StubServer;
import unnamed.ConfigDataLoader;
import unnamed.RequestSigner;

/** I: the envelope (RequestSigner -> WEC -> WEClient, keys from the settings) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnvelopeTest {
    private final OkHttpClient http = new OkHttpClient();

    @Test
    public void sealedRequestsAreAnsweredAndATamperedReplyIsRefused() throws Exception {
        WCoreData.get().init(RuntimeEnvironment.getApplication());
        WXFGConfig.get().initSdkConfig(new String(ConfigDataLoader.load(), StandardCharsets.UTF_8));
        assertEquals("http://127.0.0.1:18721/", WCoreData.get().serverUrls.get(0));
        StubServer server = new StubServer(0).start();
        String base = "http://127.0.0.1:" + server.port() + "/";
        try {
            Map<String, String> source = new TreeMap<>(Map.of("install_id", "i1", "channel_id", "10000", "app_version_code", "100"));
            JSONObject auth = new JSONObject(RequestSigner.getInstance().encrypt(source)).put("client_id", "dravator-dev");
            String token = post(base + "core/api/client/auth", null, auth).getString("data");

            String query = new JSONObject().put("query", GCGraphQLQueryParamsKt.getGCGameSkinOfSkinV1("王者荣耀", 5, 5)).toString();
            JSONObject sealed = new JSONObject(RequestSigner.getInstance().encrypt(Map.of("params", query)));
            JSONObject reply = post(base + "core/prod/dravator-dev/graphql", token, sealed);
            Map<String, String> envelope = new HashMap<>(Map.of("data", reply.getString("data"), "key", reply.getString("key")));
            Map opened = RequestSigner.getInstance().decrypt(envelope);
            JSONArray page = new JSONObject((String) opened.get("data")).getJSONObject("data")
                    .getJSONObject("getGCGameSkinService").getJSONArray("getGCGameSkinOfSkinV1");
            assertEquals(5, page.length());
            assertEquals("s006", page.getJSONObject(0).getString("id"));

            String data = envelope.get("data");
            envelope.put("data", data.substring(0, 7) + (data.charAt(7) == 'A' ? 'B' : 'A') + data.substring(8));
            assertNull(RequestSigner.getInstance().decrypt(envelope));
        } finally {
            server.stop();
        }
    }

    private JSONObject post(String url, String token, JSONObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(url)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")));
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (okhttp3.Response response = http.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
