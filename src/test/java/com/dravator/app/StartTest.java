package com.dravator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.app.common.data.WCoreData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.net.BindException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** The app's start (manifest Application, launcher) against the server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;
    private final Device d = new Device();

    @Before
    public void up() throws Exception {
        server = serve(false);
    }

    // A server whose newest release is the app's own version (no update), or a newer one forced on it.
    private static StubServer serve(boolean forced) throws Exception {
        StubServer s = new StubServer();
        Field seed = StubServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        JsonArray releases = ((JsonObject) seed.get(s)).getAsJsonArray("releases");
        for (int i = releases.size() - 1; i >= 0; i--) {
            JsonObject r = releases.get(i).getAsJsonObject();
            if (r.get("version_code").getAsInt() > 100 && !forced) releases.remove(i);
            else if (forced) r.addProperty("force_below", 1000);
        }
        for (int i = 0; ; i++) {
            try {
                return s.start();
            } catch (BindException e) { // the fixed port is busy while another run on this machine holds it
                if (i == 300) throw e;
                Thread.sleep(200);
            }
        }
    }

    @After
    public void down() {
        server.stop();
    }

    private void agree() {
        d.launch();
        assertTrue(d.screen(), d.onTop("SplashActivity") && d.find("_TextViewAgree") != null);
        assertTrue(d.tap("_TextViewAgree"));
    }

    private void mainScreen() {
        assertTrue(d.screen(), d.until(() -> d.onTop("MainActivity"), 60000));
    }

    @Test
    public void firstStartAgreeReachesMainScreen() {
        agree();
        mainScreen();
        assertTrue(WCoreData.get().getBoolean("authorize_privacy"));
        assertNotNull(WCoreData.get().getString("user_token"));
        assertNotNull(WCoreData.get().getString("user_id"));
    }

    @Test
    public void disagreeLeaves() {
        d.launch();
        d.tap("_TextViewDisagree");
        assertNull(d.top());
        assertFalse(WCoreData.get().getBoolean("authorize_privacy"));
    }

    @Test
    public void secondStartGoesStraightOn() {
        agree();
        mainScreen();
        for (int i = 0; i < d.stack.size(); i++) d.stack.get(i).get().finish();
        d.run(0);
        d.launch();
        assertNull(d.find("_TextViewAgree"));
        mainScreen();
    }

    @Test
    public void forcedUpdateOffersExitOnly() throws Exception {
        server.stop();
        server = serve(true);
        agree();
        assertTrue(d.screen(), d.until(() -> d.onTop("UpdateActivity"), 60000));
        assertTrue(d.find("_TextViewExit").isShown());
        assertFalse(d.find("_TextViewCancel").isShown());
        d.tap("_TextViewExit");
        assertNull(d.screen(), d.top());
    }

    @Test
    public void serverDownShowsErrorThenRetryReachesMainScreen() throws Exception {
        server.stop();
        agree();
        assertTrue(d.screen(), d.until(() -> d.find("_TextViewRetry") != null, 60000));
        server = serve(false);
        d.tap("_TextViewRetry");
        mainScreen();
    }

    @Test
    public void backFromBackgroundShowsHotSplashAndReturns() {
        agree();
        mainScreen();
        Activity main = d.top();
        d.home();
        d.reopen();
        assertTrue(d.screen(), d.onTop("SplashActivity"));
        mainScreen();
        assertEquals(main, d.top());
    }
}
