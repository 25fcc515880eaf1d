package com.dravator.app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.common.data.WCoreData;
import com.dravator.app.Device;
import com.dravator.app.common.data.AppData;
import com.dravator.app.sdk.view.WNativeAdView;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.dravator.sdk.WXFGConfig;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;
import com.dravator.sdk.local.reward_video.ADVideoActivity;
import com.dravator.sdk.local.reward_video.DialogHelper;
import com.dravator.sdk.local.reward_video.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import unnamed.AdDisplay;
import unnamed.AdLoadRequest;
import unnamed.AdSdkManager;
import unnamed.ConfigDataLoader;
import unnamed.DateUtil;
import unnamed.ErrorCode;
import unnamed.ErrorException;
import unnamed.InterstitialAdListener;
import unnamed.InterstitialFullAd;
import unnamed.RewardedVideoAdHandle;
import unnamed.RewardedVideoListener;
import unnamed.SplashListener;

/** Ads through WAD and APP_AD as the app calls them, over the GroMore stand-in and the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WADTest {
    private Activity activity;
    private Device device;
    private WCoreData data;
    private StubServer server;
    private final List<String> events = new ArrayList<>();

    private final RewardedVideoListener listener = new RewardedVideoListener() {
        public void onShow(AdInfo adInfo) { events.add("show"); }
        public void onRewardVerify(AdInfo adInfo, RewardItem item) { events.add("verify"); }
        public void onClose(AdInfo adInfo) { events.add("close"); }
        public void onException(ErrorException e) { events.add("error " + e.code); }
    };

    @Before
    public void setUp() throws Exception {
        device = new Device(); // on a network: a test that ran the whole app leaves CoreApi checking it
        WCoreData.instance = null;
        // An app-flow test earlier in this JVM leaves the started app's connectivity check on the CoreApi singleton.
        unnamed.CoreApi.getInstance().connectivityChecker = null;
        data = WCoreData.get();
        data.init(RuntimeEnvironment.getApplication());
        WXFGConfig.get().initSdkConfig(new String(ConfigDataLoader.load()));
        data.putBoolean("enabled_ad_preloading", false);
        server = new StubServer(0).start();
        data.serverUrls.clear();
        data.serverUrls.add("http://127.0.0.1:" + server.port() + "/");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        WAD.get().init(activity);
        APP_AD.rewardedVideoAd = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Loads a rewarded video, shows it and lets the ad activity run for ms before it is left. */
    private void watch(long ms) {
        RewardedVideoAdHandle ad = WAD.get().loadRewardedVideoAd(activity,
                WFlowAdUnitIdUtils.get().getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO), listener);
        shadowOf(Looper.getMainLooper()).idle();
        ad.show(activity);
        play(ms);
    }

    /** Runs the ad activity the app started for ms, then leaves it. */
    private void play(long ms) {
        ActivityController<Stub_Standard_Portrait_Activity> adActivity = Robolectric.buildActivity(
                Stub_Standard_Portrait_Activity.class, shadowOf(activity).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        adActivity.pause().stop().destroy();
    }

    @Test
    public void rewardIsVerifiedBeforeCloseOnlyWhenWatchedToTheEnd() {
        watch(Stub_Standard_Portrait_Activity.VIDEO_MS);
        assertEquals(Arrays.asList("show", "verify", "close"), events);
        events.clear();
        watch(1000);
        assertEquals(Arrays.asList("show", "close"), events);
        assertEquals(2, data.getAdCount(AdType.REWARDED_VIDEO));
    }

    @Test
    public void dailyLimitAndSwitchedOffAdsStopALoad() {
        data.saveInt("today_max_rewarded_video_times", 0);
        watch(Stub_Standard_Portrait_Activity.VIDEO_MS);
        assertNull(WAD.get().loadRewardedVideoAd(activity, "unit", listener));
        data.putBoolean("enabled_ad", false);
        assertNull(WAD.get().loadRewardedVideoAd(activity, "unit", listener));
        assertEquals(Arrays.asList("show", "verify", "close",
                "error " + ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.code.code,
                "error " + ErrorCode.AD_ERROR_NOT_ENABLED.code.code), events);
    }

    @Test
    public void splashAndInterstitialLoadAndShow() {
        AdDisplay splash = WAD.get().loadSplash(activity, "splash", 1080, 1920, new SplashListener() {
            public void onShow(AdInfo adInfo) { events.add("splash show"); }
            public void onClose(AdInfo adInfo) { events.add("splash close"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        splash.show(new FrameLayout(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CSJSplashAd.SHOW_MS));
        InterstitialFullAd interstitial = WAD.get().loadInterstitialFullAd(activity, "interstitial", new InterstitialAdListener() {
            public void onShow(AdInfo adInfo) { events.add("interstitial show"); }
            public void onClose(AdInfo adInfo) { events.add("interstitial close"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        interstitial.show(activity);
        Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class, shadowOf(activity).getNextStartedActivity())
                .setup().pause().stop().destroy();
        assertEquals(Arrays.asList("splash show", "splash close", "interstitial show", "interstitial close"), events);
    }

    /** Rewarded-video actions the server counted, waiting (up to 60 s) for at least atLeast io-thread reports. */
    private int counted(String action, int atLeast) throws InterruptedException {
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int n = server.adCounts.entrySet().stream().filter(e -> e.getKey().endsWith("|REWARDED_VIDEO|" + action))
                    .mapToInt(e -> e.getValue().get()).sum();
            if (n >= atLeast || i == 1200) return n;
            Thread.sleep(50);
        }
    }

    @Test
    public void rewardCoinPaysTheConfiguredCoinsReportsShowAndCloseThenCoolsDown() throws Exception {
        APP_AD.rewardCoin(activity, "home", null);
        shadowOf(Looper.getMainLooper()).idle();
        play(Stub_Standard_Portrait_Activity.VIDEO_MS);
        assertEquals(500, AppData.get().getCoin());
        assertEquals(1, counted("show", 1));
        assertEquals(1, counted("close", 1));
        APP_AD.rewardCoin(activity, "home", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Ads blocked for review: APP_AD falls back to the local video, which pays only when watched. */
    @Test
    public void localFallbackPaysOnCompletionAndNotOnCancel() throws Exception {
        data.putBoolean("enabled_check_review_ad", true);
        data.putBoolean("android_id_review", true);
        data.saveInt("rewarded_video_show_intervals", 0);
        data.putString("w_sdk_local_rewarded_video", "x"); // unreadable: the clip length below stays
        ADVideoActivity.vTime = 1;
        ADVideoActivity video = localVideo();
        video.time = 0; // the 15 s the skip asks for have been watched
        video.findViewById(R.id.jumpTextV).performClick();
        assertEquals(200, AppData.get().getCoin());
        ADVideoActivity.vTime = 30;
        video = localVideo();
        // The skipped screen's clip ends while this one plays: it pays nothing for this show.
        TextView clock = video.findViewById(R.id._TextViewDTime);
        assertTrue(device.until(() -> "27".equals(clock.getText().toString()), 60000));
        assertEquals(200, AppData.get().getCoin());
        video.findViewById(R.id.jumpTextV).performClick();
        DialogHelper.dialog.findViewById(R.id._TextViewCancel).performClick();
        assertEquals(200, AppData.get().getCoin());
        assertEquals(2, counted("close", 2)); // both closes are reported, no show
        assertEquals(0, counted("show", 0));
    }

    private ADVideoActivity localVideo() {
        APP_AD.rewardCoin(activity, "home", null);
        return Robolectric.buildActivity(ADVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** Two dialogs' native ads load at once: each view shows the ad it loaded. */
    @Test
    public void twoNativeAdViewsEachShowTheirOwnAd() throws Exception {
        data.flag = true;
        LinearLayout screen = new LinearLayout(activity);
        List<WNativeAdView> views = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            RelativeLayout box = new RelativeLayout(activity);
            screen.addView(box, new LinearLayout.LayoutParams(-1, 600));
            WGameSdk.get().enter(activity, Activity.class, box, WFlowAdUnitIdUtils.get().getAdUnitId(AdPlatform.GROMORE, AdType.NATIVE));
            views.add((WNativeAdView) box.getChildAt(0));
        }
        activity.setContentView(screen);
        assertTrue(device.until(() -> views.stream().allMatch(v -> v.isShown() && v.getRelativeLayoutAdRoot().getChildCount() == 1), 60000));
    }

    /** An SDK load failure the reports carry (AD_ERROR.ERRORS) is counted, in total and for today. */
    @Test
    public void eachFailedLoadCountsAsAnAdError() {
        for (int i = 0; i < 2; i++) {
            AdSdkManager.getInstance().loadRewardedVideoAd(new AdLoadRequest().setContext(activity).setAdUnitId(" ").setListener(listener));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, data.getInt("ad_error:AD_ERROR_40006"));
        assertEquals(2, data.getInt(DateUtil.getTodayString() + ":ad_error:AD_ERROR_40006"));
    }
}
