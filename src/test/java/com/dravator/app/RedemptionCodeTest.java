package com.dravator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.dravator.app.common.data.AppData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/** The redemption-code tab as a user reaches it (start, agree, tab 1), against the server on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RedemptionCodeTest {
    private StubServer server;
    private final Device d = new Device();

    @Before
    public void up() throws Exception {
        // Other test runs on this machine may hold the server's port for a while: wait for it.
        for (long end = System.currentTimeMillis() + 120000; server == null; Thread.sleep(500)) {
            try {
                server = new StubServer().start();
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
        d.launch();
        d.tap("_TextViewAgree");
        // The server offers a newer release: "later", as a user would.
        d.until(() -> d.onTop("MainActivity") || d.onTop("UpdateActivity"), 60000);
        if (d.onTop("UpdateActivity")) d.tap("_TextViewCancel");
        assertTrue(d.screen(), d.until(() -> d.onTop("MainActivity"), 60000));
        d.find("_BottomMenuView").findViewById(R.id._RelativeLayout1).performClick();
        // The tab switch may show an interstitial first; the codes of the first game come after it.
        assertTrue(d.screen(), d.until(() -> d.onTop("MainActivity") && d.dialog() == null && row("_RecyclerViewCodes", 1) != null, 60000));
    }

    @After
    public void down() {
        if (server != null) server.stop();
        // The backend client keeps this server's user and token in statics: later tests start from none.
        unnamed.CoreApi.instance = null;
        unnamed.WCoreApiManager.instance = null;
    }

    private View row(String list, int i) {
        RecyclerView rv = (RecyclerView) d.find(list);
        RecyclerView.ViewHolder h = rv == null ? null : rv.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    private String code(String list, int i) {
        return ((TextView) row(list, i).findViewById(R.id._TextViewCode)).getText().toString();
    }

    private void unlockFirst(boolean watchToTheEnd) {
        row("_RecyclerViewCodes", 0).findViewById(R.id._ImageViewDH).performClick();
        assertTrue(d.screen(), d.until(() -> d.onTop("Stub_Standard_Portrait_Activity"), 30000));
        if (!watchToTheEnd) d.back();
        assertTrue(d.screen(), d.until(() -> d.onTop("MainActivity"), Stub_Standard_Portrait_Activity.VIDEO_MS + 60000));
        d.run(0);
    }

    @Test
    public void serverCodesShowMaskedAndAVerifiedVideoUnlocksOneToCopy() {
        assertEquals(4, ((RecyclerView) d.find("_RecyclerViewGame")).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) d.find("_RecyclerViewCodes")).getAdapter().getItemCount());
        assertEquals("兑换码: **********", code("_RecyclerViewCodes", 0));
        unlockFirst(false);
        assertEquals("兑换码: **********", code("_RecyclerViewCodes", 0));
        unlockFirst(true);
        assertEquals("WZ1037", code("_RecyclerViewCodes", 0));
        assertEquals("兑换码: **********", code("_RecyclerViewCodes", 1));
        row("_RecyclerViewCodes", 0).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WZ1037", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void rulesFromTheServerAndAPlanPaidWithEnoughCoinsOpensAdvancedCodes() {
        d.tap("_ImageViewDHGL");
        assertTrue(d.screen(), ((TextView) d.find("_TextViewContent")).getText().toString().contains("高级兑换码：开通VIP后可查看。"));
        assertTrue(d.tap("_RelativeLayoutExec"));
        assertNull(d.dialog());
        d.tap("_RelativeLayoutSelectVip2");
        AppData.get().setCoin(9998);
        d.find("_HYSelectView").findViewById(R.id._RelativeLayout1).performClick();
        d.tap("_RelativeLayoutOpenVip");
        assertEquals(9998, AppData.get().getCoin());
        assertFalse(AppData.get().isVip());
        assertTrue(d.tap("_ImageViewDH"));
        d.run(0);
        assertNull(d.dialog());

        AppData.get().setCoin(10000);
        d.tap("_RelativeLayoutOpenVip");
        assertEquals(1, AppData.get().getCoin());
        assertTrue(AppData.get().getVipExpired() > System.currentTimeMillis() + 364 * 24 * 3600 * 1000L);
        assertTrue(d.find("_StrokeTextViewVipEx").isShown());
        assertTrue(((TextView) d.find("_StrokeTextViewVipEx")).getText().toString().startsWith("会员有效期:20"));
        assertTrue(d.screen(), d.tap("_ImageViewDH"));
        assertTrue(d.screen(), d.find("_StrokeTextViewExec") != null);
        assertTrue(d.screen(), d.until(() -> d.find("_ImageViewBgExec") != null, 30000));
        assertTrue(d.tap("_RelativeLayoutExec"));
        assertNull(d.dialog());
    }
}
