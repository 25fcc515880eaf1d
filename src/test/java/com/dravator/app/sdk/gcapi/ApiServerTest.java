package com.dravator.app.sdk.gcapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.app.common.data.WCoreData;
import com.dravator.app.Device;
import com.dravator.app.graphql.gen.types.GCFeedbackType;
import com.dravator.app.graphql.gen.types.GCGameSkinOfSkinV1;
import com.dravator.app.utils.AppConfigUtils;
import com.dravator.sdk.WXFGConfig;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.StubServer;
import unnamed.ConfigDataLoader;
import unnamed.ErrorCode;
import unnamed.RequestSigner;
import unnamed.ValueHolder;
import unnamed.WCoreApiManager;

/** I: the backend calls (Api, CoreApi, WCoreApiManager) against the replacement server in stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void settings() throws Exception {
        new Device(); // on a network: a test that ran the whole app leaves CoreApi checking it
        WCoreData.instance = null;
        WCoreData.get().init(RuntimeEnvironment.getApplication());
        WXFGConfig.get().initSdkConfig(new String(ConfigDataLoader.load()));
        WCoreData.get().putString("channel_id", AppConfigUtils.getChannelId());
        // A free port, so parallel runs on one machine don't collide.
        WCoreData.get().serverUrls.clear();
        WCoreData.get().serverUrls.add("http://127.0.0.1:" + server.port() + "/");
    }

    @Test
    public void firstCallRegistersThenPagesSkins() {
        ValueHolder<String> token = WCoreApiManager.ensureUserToken();
        assertNotNull(server.verifyToken(token.value));
        List<GCGameSkinOfSkinV1> page = Api.get().getGCGameSkinOfSkinV1("王者荣耀", 5, 5).value;
        assertEquals(5, page.size());
        assertEquals("s006", page.get(0).getId());
    }

    @Test
    public void searchFindsByKeywordAndNothingForNone() {
        WCoreApiManager.ensureUserToken();
        List<GCGameSkinOfSkinV1> found = Api.get().searchGCGameSkinOfSkinV1("李白", 10, 0).value;
        assertEquals(1, found.size());
        assertTrue(found.get(0).getName().contains("李白"));
        assertEquals(0, Api.get().searchGCGameSkinOfSkinV1("不存在", 10, 0).value.size());
    }

    @Test
    public void feedbackIsRecorded() {
        WCoreApiManager.ensureUserToken();
        assertEquals(Boolean.TRUE, Api.get().createGCFeedback("闪退", "打开就退出", "qq 10001", "[]", GCFeedbackType.BUG).value);
        assertEquals("闪退", server.feedback.get(server.feedback.size() - 1).get("title"));
    }

    @Test
    public void expiredTokenIsRefreshed() {
        String token = WCoreApiManager.ensureUserToken().value;
        StubServer.User user = server.userById(server.verifyToken(token).get("user_id").getAsString());
        String expired = server.issueToken(user, "10000", "100", System.currentTimeMillis() - 1000);
        WCoreData.get().putString("user_token", expired);
        assertEquals(ErrorCode.UNAUTHORIZED.code.code, Api.get().getBanner().parent.code);
        String fresh = WCoreApiManager.ensureUserToken().value;
        assertNotEquals(expired, fresh);
        assertEquals(3, Api.get().getBanner().value.size());
    }

    @Test
    public void tamperedEnvelopeIsDecryptionFailed() {
        WCoreApiManager.ensureUserToken();
        RequestSigner.Crypto crypto = RequestSigner.getInstance().crypto;
        RequestSigner.getInstance().crypto = new RequestSigner.Crypto() {
            public Map<String, String> encryption(Map<String, String> data) {
                Map<String, String> sealed = new HashMap<>(crypto.encryption(data));
                sealed.put("data", "A" + sealed.get("data").substring(2));
                return sealed;
            }

            public Map<String, String> decrypt(Map<String, String> data) {
                return crypto.decrypt(data);
            }
        };
        try {
            assertEquals(ErrorCode.DECRYPTION_FAILED.code.code, Api.get().getMarquee().parent.code);
        } finally {
            RequestSigner.getInstance().crypto = crypto;
        }
    }

    @Test
    public void serverErrorIsService500() {
        WCoreApiManager.ensureUserToken();
        server.failNext(500, 1);
        assertEquals(ErrorCode.SERVICE_ERROR_500.code.code, Api.get().getBanner().parent.code);
    }
}
