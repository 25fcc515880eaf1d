package com.dravator.app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.app.common.data.WCoreData;
import com.dravator.app.Device;
import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCGameSKinAppConfig;
import com.dravator.app.sdk.gcapi.Api;
import com.dravator.app.ui.activity.ActivityManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;
import unnamed.CoreApi;
import unnamed.ErrorCode;

/** QQ and WeChat bind from the user-info screen, stored by the server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class BindTest {
    private StubServer server;
    private final Device d = new Device();

    @Before
    public void up() throws Exception {
        server = new StubServer(0).start();
        // A free port ahead of the asset's, so parallel runs on one machine don't collide.
        WCoreData.get().serverUrls.add(0, "http://127.0.0.1:" + server.port() + "/");
        d.launch();
        d.tap("_TextViewAgree");
        assertTrue(d.screen(), d.until(() -> d.onTop("UpdateActivity"), 60000));
        d.tap("_TextViewCancel");
        assertTrue(d.screen(), d.until(() -> d.onTop("MainActivity"), 60000));
        // Nothing in the app fetches the app config yet (see the report); the QQ row needs it to enable QQ auth.
        GCGameSKinAppConfig config = new GCGameSKinAppConfig();
        config.setEnabledQQAuth(true);
        AppData.get().setGCGameSKinAppConfig(config);
        ActivityManager.start(d.top(), "用户信息");
        assertTrue(d.screen(), d.until(() -> d.onTop("MyInfoActivity"), 30000));
    }

    @After
    public void down() {
        server.stop();
        // The dialogs are static: one left open by a test would keep the next from showing.
        BindQQDialog.dialog = BindWeChatDialog.dialog = null;
        // The app left CoreApi checking the network, which later tests' plain Application does not report.
        CoreApi.getInstance().connectivityChecker = null;
    }

    private StubServer.User user() {
        return server.userById(WCoreData.get().getViewer().getUserId());
    }

    private String qqRow() {
        RecyclerView.ViewHolder h = ((RecyclerView) d.find("_RecyclerView")).findViewHolderForAdapterPosition(2);
        return ((TextView) h.itemView.findViewById(R.id._TextViewValue)).getText().toString();
    }

    private void confirm() {
        ((CheckBox) d.find("_CheckBoxProtocol")).setChecked(true);
        d.tap("_TextViewConfirm");
    }

    @Test
    public void qqBindIsStoredAndShownByTheNextViewerFetch() {
        assertEquals("未绑定", qqRow());
        ((RecyclerView) d.find("_RecyclerView")).findViewHolderForAdapterPosition(2).itemView.performClick();
        confirm();
        assertTrue(d.screen(), d.until(() -> d.onTop("MyInfoActivity") && "已绑定".equals(qqRow()), 30000));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user().qq.get("openid"), WCoreData.get().getViewer().getGetGCQQInfo().getOpenid());
    }

    @Test
    public void failedQQBindShowsTheErrorAndStoresNothing() {
        ((RecyclerView) d.find("_RecyclerView")).findViewHolderForAdapterPosition(2).itemView.performClick();
        server.failNext(500, 1);
        confirm();
        assertTrue(d.screen(), d.until(() -> d.find("_TextViewRetry") != null, 30000));
        assertEquals(ErrorCode.SERVICE_ERROR_500.error.message, ((TextView) d.find("_TextViewContent")).getText().toString());
        assertNull(user().qq);
        assertEquals("未绑定", qqRow());
    }

    @Test
    public void weChatBindIsStoredAndReturnedByTheNextViewerFetch() {
        boolean[] refreshed = {false};
        BindWeChatDialog.show(d.top(), () -> refreshed[0] = true);
        confirm();
        assertTrue(d.screen(), d.until(() -> refreshed[0], 30000));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user().wechat.get("openid"), Api.get().getGCViewer().value.getGetGCWeChatInfo().getOpenid());
    }
}
