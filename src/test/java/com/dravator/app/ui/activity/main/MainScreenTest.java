package com.dravator.app.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.Device;
import com.dravator.app.R;
import com.dravator.app.ui.dialog.RewardCoinResultS1Dialog;
import com.dravator.app.ui.fragment.home.HomeFragment;
import com.dravator.app.common.data.AppData;
import com.app.common.data.WCoreData;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ChannelConfig;

/** The main screen and the Home tab, from the start, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static StubServer server;
    private final Device d = new Device();

    @BeforeClass
    public static void up() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Before
    public void channel() {
        ChannelConfig.values[0] = null;
        ChannelConfig.loaded = true;
    }

    @After
    public void serverBack() {
        server.failNext(500, 0);
        // The dialogs keep static handles: one left showing would keep the next test's from opening.
        for (Dialog g : ShadowDialog.getShownDialogs()) g.dismiss();
    }

    private void start() {
        d.launch();
        d.tap("_TextViewAgree");
        // The server offers an optional update: "later" goes on.
        d.until(() -> d.onTop("MainActivity") || d.onTop("UpdateActivity"), 60000);
        if (d.onTop("UpdateActivity")) d.tap("_TextViewCancel");
        if (!d.until(() -> d.onTop("MainActivity"), 60000)) fail(d.screen());
        // The Home tab shows the first skins of the first game.
        assertTrue(d.screen(), d.until(() -> skins() != null && skinCount() > 0 && skins().findViewHolderForAdapterPosition(0) != null, 30000));
    }

    private RecyclerView skins() {
        return (RecyclerView) d.find("_RecyclerViewSkin");
    }

    private int skinCount() {
        return ((ConcatAdapter) skins().getAdapter()).getAdapters().get(0).getItemCount();
    }

    // Tab switches and closed dialogs may show an interstitial (the ad stand-in, opened at once): back leaves it.
    private void backToMain() {
        d.run(0);
        if (!d.onTop("MainActivity")) d.back();
        assertTrue(d.until(() -> d.onTop("MainActivity"), 30000));
    }

    private View tab(int i) {
        int[] ids = {R.id._RelativeLayout0, R.id._RelativeLayout1, R.id._RelativeLayout2, R.id._RelativeLayout3};
        return d.find("_BottomMenuView").findViewById(ids[i]);
    }

    private boolean shown(String id) {
        View v = d.find(id);
        return v != null && v.isShown();
    }

    @Test
    public void tabsSwitchAndBackAsksToExit() {
        start();
        assertTrue(tab(2).isShown());
        tab(3).performClick();
        backToMain();
        assertTrue(shown("_RelativeLayoutWDXYD"));
        assertTrue(!shown("_RecyclerViewSkin"));
        tab(0).performClick();
        backToMain();
        assertTrue(shown("_RecyclerViewSkin"));
        d.back();
        assertTrue(shown("_RelativeLayoutExit"));
        assertTrue(d.onTop("MainActivity"));
    }

    @Test
    public void channel30001HidesTheGameTabAndBackTwiceLeaves() {
        ChannelConfig.values[0] = "{\"hume_channel_id\":\"30001\"}";
        start();
        assertTrue(!tab(2).isShown());
        d.back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        d.back();
        assertTrue(d.until(() -> !d.onTop("MainActivity"), 30000));
    }

    @Test
    public void closingTheFifthVideosResultAsksForMarketPraise() {
        start();
        WCoreData.get().saveInt("rewarded_video_show_intervals", 0); // no cooldown between chained videos
        d.tap("_RelativeLayoutCoin");
        d.tap("_StrokeTextViewCoinExec");
        for (int i = 0; i < 5; i++) { // the add-coin dialog's video, then "receive" on its result
            d.tap("_RelativeLayoutExec");
            assertTrue(d.screen(), d.until(() -> d.onTop("Stub_Standard_Portrait_Activity"), 30000));
            assertTrue(d.screen(), d.until(() -> !d.onTop("Stub_Standard_Portrait_Activity")
                    && RewardCoinResultS1Dialog.dialog != null && RewardCoinResultS1Dialog.dialog.isShowing(), 60000));
        }
        d.tap("_ImageViewClose");
        // Inside the server's praise window (every hour): the server's review texts.
        assertTrue(d.screen(), d.until(() -> d.onTop("MarketPraiseActivity") && d.top().findViewById(R.id._TextViewContent) != null, 60000));
        assertEquals("皮肤兑换很方便，金币来得快，推荐！", ((TextView) d.top().findViewById(R.id._TextViewContent)).getText().toString());
    }

    @Test
    public void homePagesRefreshesAndExchanges() throws Exception {
        start();
        // The banner pages through the server's banners (getBanner) and shows one of them.
        Banner<?, ?> banner = (Banner<?, ?>) d.find("_Banner");
        assertTrue(d.until(() -> banner.getRealCount() == 3, 30000));
        for (int i = 0; i < 3; i++) {
            assertEquals("http://127.0.0.1:" + server.port() + "/img/banner-" + (i + 1) + ".png", banner.getAdapter().getData(i));
        }
        assertNotNull(((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(banner.getCurrentItem()));
        assertEquals(4, ((RecyclerView) d.find("_RecyclerViewGames")).getAdapter().getItemCount());
        assertEquals(10, skinCount());
        // A swipe up over the grid brings its end into view: the next page loads.
        assertTrue(d.scroll("_RecyclerViewSkin"));
        assertTrue(d.until(() -> skinCount() == 12, 30000));

        // The first pull scrolls the grid back to its top; the second pulls the spinner down: the first page again.
        assertTrue(d.pull("_SwipeRefreshLayout"));
        assertTrue(d.pull("_SwipeRefreshLayout"));
        assertTrue(d.until(() -> skinCount() == 10, 30000));
        // A next page that fails is asked for again later: none of its skins is skipped.
        int toasts = ShadowToast.shownToastCount();
        server.failNext(500, 1000);
        assertTrue(d.scroll("_RecyclerViewSkin"));
        assertTrue(d.until(() -> ShadowToast.shownToastCount() > toasts, 30000)); // the server's failure
        server.failNext(500, 0);
        // Back up the grid and down to its end again.
        assertTrue(d.pull("_SwipeRefreshLayout"));
        assertTrue(d.scroll("_RecyclerViewSkin"));
        assertTrue(d.screen(), d.until(() -> skinCount() == 12, 30000));

        // Enough coins: the first skin (60000) is exchanged and the order kept.
        AppData.get().setCoin(70000);
        skins().scrollToPosition(0);
        assertTrue(d.until(() -> skins().findViewHolderForAdapterPosition(0) != null, 30000));
        skins().findViewHolderForAdapterPosition(0).itemView.performClick();
        d.run(0);
        d.tap("_RelativeLayoutExec");
        assertTrue(d.screen(), d.until(() -> shown("_RelativeLayoutShow"), 30000)); // after the progress
        assertEquals(10000, AppData.get().getCoin());
        assertEquals(1, AppData.get().getSkinOrders().size());
        assertTrue(shown("_RelativeLayoutShow"));
        d.tap("_ImageViewClose");
        backToMain();

        // Too few coins: the failure offers the add-coin dialog.
        skins().findViewHolderForAdapterPosition(0).itemView.performClick();
        d.run(0);
        d.tap("_RelativeLayoutExec");
        assertTrue(d.screen(), d.until(() -> shown("_RelativeLayoutGet"), 30000));
        assertEquals(10000, AppData.get().getCoin());
        d.tap("_RelativeLayoutGet");
        backToMain(); // the add-coin dialog shows behind the interstitial
        assertNotNull(d.find("_StrokeTextViewExec"));
    }

    @Test
    public void favouriteAppearsInMyCollect() {
        start();
        RecyclerView.ViewHolder first = skins().findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id._ImageViewCollect).performClick();
        tab(3).performClick();
        backToMain();
        d.tap("_RelativeLayoutWDXYD");
        assertTrue(d.until(() -> d.onTop("MyCollectActivity"), 30000));
        assertEquals(1, ((ConcatAdapter) ((RecyclerView) d.find("_RecyclerView")).getAdapter()).getAdapters().get(0).getItemCount());
        assertTrue(!shown("_ImageViewStatusEmpty"));
    }

    @Test
    public void searchShowsMatchesOrTheEmptyState() {
        start();
        d.tap("_RelativeLayoutSearch");
        assertTrue(d.until(() -> d.onTop("SearchActivity"), 30000));
        d.text("_EditTextSearch", "李白");
        d.tap("_TextViewSearch");
        assertEquals(1, skinCount());
        assertTrue(!shown("_ImageViewStatusEmpty"));
        // A quote is searched for as text: no skin has one.
        d.text("_EditTextSearch", "李白\"");
        d.tap("_TextViewSearch");
        assertEquals(0, skinCount());
        assertTrue(shown("_ImageViewStatusEmpty"));
        d.text("_EditTextSearch", "不存在的皮肤");
        d.tap("_TextViewSearch");
        assertEquals(0, skinCount());
        assertTrue(shown("_ImageViewStatusEmpty"));
        // A next page that the server fails to give shows the failure footer, not a spinner for good.
        d.text("_EditTextSearch", "·");
        d.tap("_TextViewSearch");
        server.failNext(500, 1000);
        assertTrue(d.scroll("_RecyclerViewSkin"));
        assertTrue(d.screen(), d.until(() -> shown("_FrameLayoutLoadFailure"), 30000));
        server.failNext(500, 0);
        d.tap("_ImageViewCleanText");
        assertEquals("", ((android.widget.EditText) d.find("_EditTextSearch")).getText().toString());
    }

    @Test
    public void serverDownShowsTheFailurePaneAndRetryRecovers() {
        start();
        // The main screen opened again while the server is down (as after the hot splash).
        server.failNext(500, 1000);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = f.getView();
        }
        View pane = home.findViewById(R.id._RelativeLayoutLoadFailure);
        assertTrue(d.until(pane::isShown, 30000));
        server.failNext(500, 0);
        home.findViewById(R.id._TextViewLoadRefresh).performClick();
        RecyclerView grid = home.findViewById(R.id._RecyclerViewSkin);
        assertTrue(d.until(() -> grid.getAdapter().getItemCount() >= 10, 30000));
        assertTrue(!pane.isShown());
    }
}
