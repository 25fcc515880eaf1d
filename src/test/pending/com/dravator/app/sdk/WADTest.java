package com.dravator.app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.app.common.data.WCoreData;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.dravator.sdk.WXFGConfig;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AdDisplay;
import unnamed.ConfigDataLoader;
import unnamed.ErrorCode;
import unnamed.ErrorException;
import unnamed.InterstitialAdListener;
import unnamed.InterstitialFullAd;
import unnamed.RewardedVideoAdHandle;
import unnamed.RewardedVideoListener;
import unnamed.SplashListener;

/** Ads through WAD as the app calls it, over the GroMore stand-in: rewarded video, gates, splash, interstitial. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WADTest {
    private Activity activity;
    private WCoreData data;
    private final List<String> events = new ArrayList<>();

    private final RewardedVideoListener listener = new RewardedVideoListener() {
        public void onShow(AdInfo adInfo) { events.add("show"); }
        public void onRewardVerify(AdInfo adInfo, RewardItem item) { events.add("verify"); }
        public void onClose(AdInfo adInfo) { events.add("close"); }
        public void onException(ErrorException e) { events.add("error " + e.code); }
    };

    @Before
    public void setUp() throws Exception {
        WCoreData.instance = null;
        data = WCoreData.get();
        data.init(RuntimeEnvironment.getApplication());
        WXFGConfig.get().initSdkConfig(new String(ConfigDataLoader.load()));
        data.putBoolean("enabled_ad_preloading", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        WAD.get().init(activity);
    }

    /** Loads a rewarded video, shows it and lets the ad activity run for ms before it is left. */
    private void watch(long ms) {
        RewardedVideoAdHandle ad = WAD.get().loadRewardedVideoAd(activity,
                WFlowAdUnitIdUtils.get().getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO), listener);
        shadowOf(Looper.getMainLooper()).idle();
        ad.show(activity);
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
}
