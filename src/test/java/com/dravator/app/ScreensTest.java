package com.dravator.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.common.data.WCoreData;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.activity.TestDataActivity;
import com.dravator.app.ui.activity.about.AboutActivity;
import com.dravator.app.ui.activity.exchange_record.ExchangeRecordActivity;
import com.dravator.app.ui.activity.leaderboard.LeaderboardActivity;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.activity.my_honor.MyHonorActivity;
import com.dravator.app.ui.activity.redemption_code.RedemptionCodeActivity;
import com.dravator.app.ui.activity.settings.SettingsActivity;
import com.dravator.app.ui.activity.task.TaskActivity;
import com.dravator.app.ui.activity.turntable.LuckyPlateView;
import com.dravator.app.ui.activity.turntable.TurntableActivity;
import com.dravator.app.ui.activity.user_info.MyInfoActivity;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.dialog.CSDialog;
import com.dravator.app.ui.dialog.DebugDialog;
import com.dravator.app.ui.dialog.GoodDialog;
import com.dravator.app.ui.dialog.UpdateLevelDialog;
import com.dravator.app.ui.fragment.mhj.MHJFragment;
import com.dravator.app.ui.fragment.welfare.WelfareFragment;
import com.dravator.app.ui.fragment.wz_level.WZLevelFragment;
import com.dravator.app.ui.view.DHProgressView;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.HeroProxy;
import stubserver.StubServer;

/**
 * The update the server offers at the start (StartTest has the forced one), sign-out and cancel
 * account, and the remaining screens and dialogs opened by intent with their layouts and what their code fills in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Device d = new Device();
    private StubServer server;

    @Before
    public void up() throws Exception {
        server = new StubServer(0).start();
        WCoreData.get().serverUrls.add(0, "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void down() {
        server.stop();
    }

    private void open(Class<?> screen) {
        app.startActivity(new Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        d.run(0);
        assertEquals(screen, d.top().getClass());
    }

    private void host(Fragment fragment) {
        open(TaskActivity.class);
        ((AppCompatActivity) d.top()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        d.run(0);
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void screensShowTheirLayoutsAndWhatTheirCodeFillsIn() {
        Map<Class<?>, String> titles = Map.of(TaskActivity.class, "任务", MyHonorActivity.class, "我的荣誉",
                LeaderboardActivity.class, "排行榜", RedemptionCodeActivity.class, "兑换码", SettingsActivity.class, "个性化推荐");
        titles.forEach((screen, title) -> {
            open(screen);
            assertTrue(d.screen(), d.screen().contains(title));
        });
        open(ExchangeRecordActivity.class);
        d.tap("_ImageViewBack");
        assertTrue(d.screen(), !d.onTop("ExchangeRecordActivity"));

        // Prestige: a tenth of the rewarded videos' summed ecpm (3000 / 1000 * 10), plus 10 a video (none yet).
        WCoreData.get().putFloat("ad_sum_ecpm_typeREWARDED_VIDEO", 3000f);
        open(TestDataActivity.class);
        assertEquals("总声望:30", text("_TextViewData"));

        open(AboutActivity.class);
        assertEquals("1.0.0", text("_TextViewVersion"));
        d.find("_TextViewVersion").performLongClick();
        d.run(0);
        assertEquals("10000", ShadowToast.getTextOfLatestToast());

        open(TurntableActivity.class);
        AtomicBoolean stopped = new AtomicBoolean();
        ((LuckyPlateView) d.find("luckyPlateView")).setOnRotatingStopListener(i -> stopped.set(true));
        d.tap("_ImageViewStart");
        assertTrue(d.until(stopped::get, 60000));
        assertEquals(TurntableActivity.class, d.top().getClass());

        host(WelfareFragment.newInstance());
        assertTrue(d.screen(), d.screen().contains("福利"));
        host(MHJFragment.newInstance());
        assertTrue(d.screen(), d.screen().contains("免费皮肤"));
    }

    @Test
    public void dialogsShowTheirLayoutsAndButtons() {
        open(TaskActivity.class);
        UpdateLevelDialog.show(d.top());
        assertTrue(d.screen(), d.screen().contains("恭喜升级"));
        d.back();
        DebugDialog.show(d.top());
        d.tap("_ButtonAddCoin");
        assertEquals(100000, AppData.get().getCoin());
        d.back();
        CSDialog.show(d.top());
        d.back();
        assertTrue(d.dialog() != null);
        d.tap("_TextViewExec");
        GoodDialog.show(d.top(), null);
        d.find("textViewGo").performClick();
        assertEquals("market://details?id=com.dravator.app", shadowOf(app).getNextStartedActivity().getDataString());
        d.run(0);
        assertNull(d.dialog());

        DHProgressView progress = new DHProgressView(d.top());
        d.top().setContentView(progress);
        AtomicBoolean done = new AtomicBoolean();
        progress.startFailure(() -> done.set(true));
        assertTrue(d.until(done::get, 30000));
        assertEquals("兑换失败,金币不足", text("_TextViewResult"));
        assertTrue(d.find("_LinearLayoutText2").isShown());
    }

    @Test
    public void theHeroListComesFromItsHostAndOpensTheDetails() throws Exception {
        HeroProxy proxy = new HeroProxy(server.port()).start().use();
        try {
            host(WZLevelFragment.newInstance());
            RecyclerView list = (RecyclerView) d.find("_RecyclerView");
            assertTrue(d.screen(), d.until(() -> list.getAdapter().getItemCount() == 6, 30000));
            d.run(0);
            View first = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("亚瑟", ((TextView) first.findViewById(R.id._TextViewName)).getText().toString());
            first.performClick();
            d.tap("_TextViewAndroidQQ");
            assertTrue(d.screen(), d.until(() -> d.onTop("WZLevleDetailsActivity") && "第18名".equals(text("TextView12")), 30000));
            assertEquals("亚瑟", text("_TextViewName"));
            assertEquals("12866", text("TextView13"));
        } finally {
            proxy.stop();
        }
    }

    private void startTo(String screen) {
        d.launch();
        d.tap("_TextViewAgree");
        assertTrue(d.screen(), d.until(() -> d.onTop(screen), 60000));
    }

    @Test
    public void theUpdateDownloadsTheServersPackageAndHandsItToTheInstaller() throws Exception {
        startTo("UpdateActivity");
        d.stack.get(d.stack.size() - 1).recreate(); // the device turns: the update stays on screen
        assertEquals("版本:1.1.0", text("_TextViewNewVersion"));
        assertTrue(text("_TextViewUpdateDesc").startsWith("新增兑换码页面\n"));
        assertTrue(d.find("_TextViewCancel").isShown());
        d.tap("_TextViewUpdate");
        assertTrue(d.screen(), d.until(() -> d.find("_TextViewInstall").isShown(), 30000));
        assertEquals("100%", text("_TextViewProgress"));

        d.find("_TextViewInstall").performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dravator.app.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        byte[] served = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/pkg/app-1.1.0.apk").build()).execute().body().bytes();
        File apk = new File(app.getExternalCacheDir(), install.getData().getLastPathSegment());
        assertEquals("com.dravator.app_1.1.0.apk", apk.getName());
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    private void openMyInfo() {
        startTo("UpdateActivity");
        d.tap("_TextViewCancel");
        // The main screen may open under an interstitial; My info opens over either.
        assertTrue(d.screen(), d.until(() -> d.opened.contains(MainActivity.class.getName()), 30000));
        app.startActivity(new Intent(app, MyInfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // An interstitial may show first; its stand-in closes by itself.
        assertTrue(d.screen(), d.until(() -> d.onTop("MyInfoActivity"), Stub_Standard_Portrait_Activity.VIDEO_MS + 60000));
        assertTrue(d.screen(), d.screen().contains(WCoreData.get().getViewer().getUserId()));
        assertNotNull(WCoreData.get().getString("user_token"));
    }

    @Test
    public void signOutClearsTheUserAndClosesTheApp() {
        openMyInfo();
        d.tap("_TextViewSigninOut");
        d.tap("_TextViewConfirm");
        assertNull(WCoreData.get().getString("user_token"));
        assertTrue(d.screen(), d.stack.stream().noneMatch(c -> c.get() instanceof AppBaseActivity));
    }

    @Test
    public void cancelAccountNeedsTheConsentThenWipesStorage() {
        openMyInfo();
        d.tap("_TextViewLogOut");
        assertTrue(d.screen(), d.onTop("LogOutActivity"));
        d.tap("_TextViewConfirmLogout");
        assertTrue(d.onTop("LogOutActivity"));
        assertNotNull(WCoreData.get().getString("user_token"));

        ((CheckBox) d.find("_CheckBoxProtocol")).setChecked(true);
        // The screen ends the process (System.exit); the test's JVM refuses that and goes on.
        SecurityManager none = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
                if (perm.getName().startsWith("exitVM")) throw new SecurityException("exit");
            }
        });
        try {
            d.find("_TextViewConfirmLogout").performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(none);
        }
        assertNull(WCoreData.get().getString("user_token"));
        assertTrue(app.getSharedPreferences("com.dravator.sdk.data", 0).getAll().isEmpty());
    }
}
