package com.dravator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.app.common.data.WCoreData;
import com.dravator.app.common.data.AppData;
import com.dravator.app.common.types.SkinOrder;
import com.dravator.app.graphql.gen.types.GCGameSkinOfSkinV1;
import com.dravator.app.ui.base.FastClickUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/**
 * The My tab and what it opens, as a user reaches them from the main screen, against the server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private StubServer server;
    private final Device d = new Device();

    @Before
    public void up() throws Exception {
        server = new StubServer();
        Field seed = StubServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        JsonArray releases = ((JsonObject) seed.get(server)).getAsJsonArray("releases");
        for (int i = releases.size() - 1; i >= 0; i--) {
            if (releases.get(i).getAsJsonObject().get("version_code").getAsInt() > 100) releases.remove(i);
        }
        JsonArray posts = ((JsonObject) seed.get(server)).getAsJsonArray("posting_orders");
        for (int i = 0; i < 10; i++) posts.add(posts.get(i % 5).deepCopy());
        server.start();
        d.launch();
        d.tap("_TextViewAgree");
        assertTrue(d.screen(), d.until(() -> d.onTop("MainActivity"), 60000));
        tab(3);
    }

    @After
    public void down() {
        server.stop();
    }

    private void tab(int i) {
        int[] ids = {R.id._RelativeLayout0, R.id._RelativeLayout1, R.id._RelativeLayout2, R.id._RelativeLayout3};
        d.find("_BottomMenuView").findViewById(ids[i]).performClick();
        skipAd();
    }

    // Tab switches and closed dialogs may show an interstitial (opened at once): the user leaves it with back.
    private void skipAd() {
        d.run(0);
        if (d.onTop("Stub_Standard_Portrait_Activity")) d.back();
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    private View in(String parent, String id) {
        return d.find(parent).findViewById(RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName()));
    }

    @Test
    public void profileCountsAndOrders() {
        assertEquals("游客用户:" + WCoreData.get().getString("user_id").substring(0, 8), text("_TextViewNickname"));
        assertEquals(String.valueOf(AppData.get().getCoin()), text("_StrokeTextViewCoin"));
        assertEquals("0", text("_StrokeTextViewWDXYDNum"));
        assertTrue(d.find("_ImageViewEmpty").isShown() && d.find("_TextViewWJP").isShown());

        // An exchange saves its order and a heart a favourite (as SkinDHDialog / HomeFragment do).
        GCGameSkinOfSkinV1 skin = new GCGameSkinOfSkinV1();
        skin.setName("貂蝉·仲夏夜之梦");
        SkinOrder order = new SkinOrder();
        order.setOrderId("DH0001");
        order.setSkin(skin);
        order.setGame("王者荣耀");
        order.setCreateTime(System.currentTimeMillis());
        AppData.get().getSkinOrders().add(order);
        AppData.get().refreshSkinOrder();
        AppData.get().getSkinCollectData().put("s1", skin);
        tab(0);
        tab(3);
        assertEquals("1", text("_StrokeTextViewWDXYDNum"));
        assertEquals("1", text("_TextViewNum0"));
        RecyclerView list = (RecyclerView) d.find("_RecyclerView");
        assertTrue(list.isShown() && !d.find("_ImageViewEmpty").isShown());
        assertEquals("DH0001", ((TextView) list.getChildAt(0).findViewById(R.id._TextViewOrderId)).getText().toString());

        // The other order tabs load a while, then show the empty state; the first lists the order again.
        in("_MyMenuView", "_RelativeLayout1").performClick();
        assertTrue(d.until(() -> d.find("_ImageViewEmpty").isShown() && !list.isShown(), 30000));
        in("_MyMenuView", "_RelativeLayout0").performClick();
        assertTrue(d.until(list::isShown, 30000));
    }

    @Test
    public void settingsSwitchesPagesAndUserId() {
        boolean recommend = WCoreData.get().getBoolean("recommend");
        boolean music = AppData.get().getMusic();
        d.tap("_ImageViewSettings");
        d.tap("_ImageViewGXHTJ");
        d.tap("_ImageViewYX");
        d.tap("_ImageViewClose");
        skipAd();
        assertEquals(!recommend, WCoreData.get().getBoolean("recommend"));
        assertEquals(!music, AppData.get().getMusic());
        d.tap("_ImageViewSettings");
        int on = R.mipmap.ic_sw_10_1, off = R.mipmap.ic_sw_10_0;
        assertEquals(recommend ? off : on, shadowOf(((ImageView) d.find("_ImageViewGXHTJ")).getDrawable()).getCreatedFromResId());
        assertEquals(music ? off : on, shadowOf(((ImageView) d.find("_ImageViewYX")).getDrawable()).getCreatedFromResId());

        d.tap("_TextViewUserId");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(WCoreData.get().getString("user_id"), cm.getPrimaryClip().getItemAt(0).getText().toString());

        String[][] pages = {{"_RelativeLayoutYHXY", "用户协议", "user_agreement"}, {"_RelativeLayoutYSZC", "隐私政策", "privacy_policy"}};
        for (String[] page : pages) {
            d.tap(page[0]);
            assertTrue(d.screen(), d.onTop("H5Activity"));
            assertEquals(page[1], text("_TextViewTitle"));
            ViewGroup box = (ViewGroup) d.find("_LinearLayoutWebView");
            String url = shadowOf((WebView) box.getChildAt(0)).getLastLoadedUrl();
            assertEquals(WCoreData.get().getString(page[2]), url);
            assertTrue(url, url.startsWith("http://127.0.0.1:18721/"));
            d.tap("_ImageViewBack");
        }
        d.tap("_RelativeLayoutBZZX");
        assertTrue(d.onTop("CommonProblemActivity"));
        assertEquals(8, ((RecyclerView) d.find("_RecyclerView")).getAdapter().getItemCount());
        d.tap("_ImageViewBack");
        d.tap("_RelativeLayoutFK");
        assertTrue(d.onTop("FeedbackActivity"));
    }

    @Test
    public void feedbackRefusesEmptyFieldsThenIsStored() {
        d.tap("_ImageViewQuestion");
        assertTrue(d.onTop("FeedbackActivity"));
        d.tap("_TextViewSubmit");
        assertTrue(d.screen(), d.screen().contains("请输入标题"));
        // The hint closes itself (2.3 s of looper time; by then the button's 1 s debounce is over too).
        assertTrue(d.until(() -> d.dialog() == null, 30000));
        d.text("_EditTextTitle", "闪退");
        d.text("_EditTextContent", "兑换后闪退");
        d.tap("_TextViewSubmit");
        assertTrue(d.screen(), d.screen().contains("请输入联系方式"));
        assertTrue(d.until(() -> d.dialog() == null, 30000));
        d.text("_EditTextContact", "qq 10001");
        d.tap("_RadioButtonOpinion");
        // A failed request shows its error and keeps the form for another try.
        server.failNext(500, 1);
        d.tap("_TextViewSubmit");
        assertTrue(d.screen(), d.until(() -> d.screen().contains("500 服务出错了"), 30000));
        assertTrue(d.onTop("FeedbackActivity"));
        assertTrue(d.until(() -> d.dialog() == null, 30000));
        d.tap("_TextViewSubmit");
        assertTrue(d.screen(), d.until(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()) && d.onTop("MainActivity"), 30000));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.onTop("MainActivity"));
        Map<String, Object> stored = server.feedback.get(0);
        assertEquals("闪退", stored.get("title"));
        assertEquals("qq 10001", stored.get("contact"));
        assertEquals("OPINION", String.valueOf(stored.get("category")));
    }

    @Test
    public void postingOrdersPagesRefreshesAndExplains() throws Exception {
        d.tap("_RelativeLayoutWDPJ");
        skipAd();
        assertTrue(d.screen(), d.onTop("PostingOrdersActivity"));
        RecyclerView list = (RecyclerView) d.find("_RecyclerView");
        RecyclerView.Adapter<?> orders = ((ConcatAdapter) list.getAdapter()).getAdapters().get(0);
        assertEquals(10, orders.getItemCount());
        RecyclerView images = list.getChildAt(0).findViewById(R.id._RecyclerViewImages);
        assertEquals(2, images.getAdapter().getItemCount());
        list.scrollToPosition(10);
        assertTrue(d.until(() -> orders.getItemCount() == 15, 30000));
        // A pull at the top of the list loads the first page again.
        list.scrollToPosition(0);
        d.run(0);
        assertTrue(d.pull("_SwipeRefreshLayout"));
        assertTrue(d.until(() -> orders.getItemCount() == 10, 30000));

        d.tap("_TextViewNow");
        assertTrue(d.find("_StrokeTextViewExec").isShown());
        d.tap("_ImageViewClose");
        skipAd();
        d.tap("_TextViewDesc");
        assertTrue(d.find("_StrokeTextViewExec").isShown());
        d.tap("_StrokeTextViewExec");
        skipAd();
        assertEquals(null, d.dialog());
    }

    @Test
    public void gameUidBindingIsStoredAndCounted() {
        d.tap("_RelativeLayoutWDSHDZ");
        assertTrue(d.screen(), d.find("_EditTextUID").isShown());
        d.tap("_RelativeLayoutBindRole");
        assertEquals("请输入UID", ShadowToast.getTextOfLatestToast());
        d.text("_EditTextUID", "123456");
        d.run(FastClickUtil.DEBOUNCE); // a second tap on the same button within this is dropped
        d.tap("_RelativeLayoutBindRole");
        assertEquals("UID:123456", text("_TextViewUID"));
        d.tap("_RelativeLayoutChangeUID");
        d.text("_EditTextUID", "654321");
        d.tap("_RelativeLayoutBindRole");
        assertEquals("UID:654321", text("_TextViewUID"));
        assertEquals(2, AppData.get().getBindCount());
        d.tap("_ImageViewClose");
        skipAd();
        tab(0);
        tab(3);
        assertEquals("2", text("_StrokeTextViewWDSHDZNum"));
        assertFalse(d.dialog() != null);
    }
}
