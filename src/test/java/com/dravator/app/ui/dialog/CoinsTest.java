package com.dravator.app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.app.common.data.WCoreData;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.dravator.app.Device;
import com.dravator.app.common.data.AppData;
import com.dravator.app.sdk.Umeng;
import com.dravator.app.ui.base.BaseDialog;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** From the Home tab's coin chip: rewarded videos pay coins, "receive" chains the next, the daily cap, the chest. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    private static final String AD = Stub_Standard_Portrait_Activity.class.getName();
    private final StubServer server = new StubServer();
    private final Device device = new Device();

    @Before
    public void toHome() throws Exception {
        for (long end = System.currentTimeMillis() + 240000; ; Thread.sleep(500)) { // the app's port may be busy a while
            try {
                server.start();
                break;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
        device.launch();
        device.tap("_TextViewAgree");
        device.until(() -> device.onTop("MainActivity") || device.onTop("UpdateActivity"), 60000);
        if (device.onTop("UpdateActivity")) device.tap("_TextViewCancel"); // the server's optional update: later
        assertTrue(device.screen(), device.until(() -> device.onTop("MainActivity"), 60000));
        WCoreData.get().saveInt("rewarded_video_show_intervals", 0); // no cooldown between chained videos
        AppData.get().setCoin(0);
    }

    @After
    public void down() throws Exception {
        // the dialogs keep static handles; a BaseDialog's dismiss would ask for an interstitial, so only its handle goes
        for (Dialog d : ShadowDialog.getShownDialogs()) if (!(d instanceof BaseDialog)) d.dismiss();
        RewardCoinResultS1Dialog.dialog = null;
        server.stop();
        Field umeng = Umeng.class.getDeclaredField("instance"), signedIn = Umeng.class.getDeclaredField("setUserIdExec");
        umeng.setAccessible(true);
        signedIn.setAccessible(true);
        if (umeng.get(null) != null) signedIn.set(umeng.get(null), false); // later tests sign in their own user
    }

    @Test
    public void videoPaysChainsAndStopsAtCap() {
        device.tap("_RelativeLayoutCoin");
        device.tap("_StrokeTextViewCoinExec");
        int ads = watch("_RelativeLayoutExec", true);
        assertEquals(AppData.get().getAddCoinValue(), AppData.get().getCoin()); // 500 at 0 coins, ads on
        assertEquals(AppData.get().getCoin() + "游戏币", text("_TextViewHint"));

        // "receive" chains the next video; closing it early pays nothing
        assertEquals(ads + 1, watch("_RelativeLayoutExec", false));
        assertEquals(500, AppData.get().getCoin());
        assertEquals("观看完整视频才能获取奖励", ShadowToast.getTextOfLatestToast());

        device.tap("_ImageViewClose"); // back to the add-coin dialog
        adGone();
        while (AppData.get().getAddCoinTimes() < AppData.get().getMaxAddCoinTimes()) AppData.get().addAddCoinTimes(); // today's cap
        int opened = device.opened.size();
        device.tap("_RelativeLayoutExec");
        assertEquals("今日奖励次数已达上限", ShadowToast.getTextOfLatestToast());
        assertEquals(opened, device.opened.size());
    }

    @Test
    public void chestHitPaysTwentyPercentMore() {
        device.tap("_RelativeLayoutCoin");
        device.tap("_StrokeTextViewBXExec");
        int miss = chest(false);
        device.tap("_ImageViewClose");
        adGone();
        device.tap("_StrokeTextViewBXExec");
        int hit = chest(true);
        assertEquals(500, miss);
        assertEquals(600, hit);
        assertEquals(hit + "游戏币", text("_TextViewHint"));
    }

    /** Taps ID, plays the rewarded video to its end (or leaves it at once); returns how many ads were opened. */
    private int watch(String id, boolean toEnd) {
        device.tap(id);
        assertTrue(device.screen(), device.until(() -> device.onTop("Stub_Standard_Portrait_Activity"), 30000));
        if (!toEnd) device.top().onBackPressed(); // the ad activity, not the result dialog still open under it
        // the ad closes: paid, with the result dialog, or not, with the hint
        assertTrue(device.screen(), device.until(() -> !device.onTop("Stub_Standard_Portrait_Activity")
                && (toEnd ? result() : "观看完整视频才能获取奖励".equals(ShadowToast.getTextOfLatestToast())), 60000));
        return (int) device.opened.stream().filter(AD::equals).count();
    }

    /** Opens the chest with a video, stops the slider on the target or beside it; returns the coins paid. */
    private int chest(boolean hit) {
        int before = AppData.get().getCoin();
        device.tap("imageViewFreeOpen");
        assertTrue(device.until(() -> device.find("_RelativeLayoutPause") != null // not while the video covers the dialog
                && device.find("_RelativeLayoutPause").getVisibility() == View.VISIBLE, 60000));
        View target = device.find("imageViewTag0"), slider = device.find("imageViewTag1");
        TextView time = (TextView) device.find("textViewTime");
        assertTrue(device.until(() -> slider.getTranslationX() > 0, 30000)); // the slider starts
        target.setX(hit ? slider.getX() : slider.getX() + target.getWidth() + 10);
        device.tap("_ImageViewPause");
        // the result dialog; the countdown runs out without paying again
        assertTrue(device.screen(), device.until(() -> result() && "0".equals(time.getText().toString()), 30000));
        return AppData.get().getCoin() - before;
    }

    private boolean result() {
        return RewardCoinResultS1Dialog.dialog != null && RewardCoinResultS1Dialog.dialog.isShowing();
    }

    /** Closing a dialog may show an interstitial (at once, when one is ready): it plays to its end. */
    private void adGone() {
        assertTrue(device.screen(), device.until(() -> !device.onTop("Stub_Standard_Portrait_Activity"), 60000));
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }
}
