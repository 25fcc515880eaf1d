/*
 * Drives the launch screen through a chain of RxJava steps, each doing its network or SDK work on
 * an io thread and handing the result to a consumer on the main thread. A cold start runs the
 * privacy agreement, the update check, the client config with its safety check and an optional
 * permission hint, then SDK start in startApp; the static helpers and handleAd cover the splash ad
 * and fall back to MainActivity when it cannot be shown. A launch with back_to_front instead shows
 * a hot splash ad over the running app and then finishes. The ad container and both ad holders are
 * static, so helper classes share them and they outlive a single splash instance.
 */
package com.prironia.pflbs.app.activity.splash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dravator.app.R;
import com.dravator.app.WApplication;
import com.dravator.app.sdk.WAD;
import com.dravator.app.sdk.WFlowAdUnitIdUtils;
import com.dravator.app.sdk.gcapi.Api;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.dialog.PermissionHintDialog;
import com.dravator.app.ui.dialog.UserAgreementDialog;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import unnamed.ActivityFinishRunnable;
import unnamed.AdDisplay;
import unnamed.AdInitListener;
import unnamed.AppUtils;
import unnamed.DidInfo;
import unnamed.ErrorException;
import unnamed.InitCompleteConsumer;
import unnamed.PermissionListener;
import unnamed.SdkHolder;
import unnamed.SdkInitSupplier;
import unnamed.SplashAdLoadRunnable;
import unnamed.SplashInitSubscriber;
import unnamed.SplashListener;
import unnamed.SplashReadyConsumer;
import unnamed.SplashViewerConsumer;
import unnamed.StatusBarHelper;
import unnamed.UserAgreementListener;
import unnamed.WCoreConfigUtil;

public class SplashActivity extends AppBaseActivity {
    //SDK SPLASH AD
    public static AdDisplay splashAdHolder;
    /**
     * Holder for the hot start ad; because it is static, an ad already loaded and ready can be
     * shown at once on the next hot start instead of being loaded again.
     */
    public static AdDisplay hotSplashAd;
    //FrameLayout ADCONTAINER
    public static FrameLayout adContainer;
    public boolean started = false;
    //SDK AD EVENT
    public final SplashListener adListener = new SplashListener() {
        // The listener is handed to the hot splash ad. A load that completes after the immediate
        // isReady check in loadHotSplashAd ends up here and is shown in the static container.
        @Override
        public void onLoadSuccess(AdInfo adInfo) {
            hotSplashAd.show(adContainer);
        }

        @Override
        public void onLoadFailure(AdError adError) {
            // Failure, close and exception each finish the splash, so the hot start returns to the
            // screen that was underneath it.
            finish();
        }

        @Override
        public void onShow(AdInfo adInfo) {
            // The show report runs in the background on an io thread, and this callback does not
            // wait for it.
            Flowable
                    .create(new AdShowReporter(), BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new AdShowConsumer());
        }

        @Override
        public void onClose(AdInfo adInfo) {
            finish();
            // When splash preloading is on and a container exists, ActivityFinishRunnable is also
            // queued on the container's UI queue and runs after this callback returns.
            if (WCoreData.get().isAdPreloadEnabled(AdType.SPLASH) && SplashActivity.adContainer != null) {
                SplashActivity.adContainer.post(new ActivityFinishRunnable(SplashActivity.this));
            }
        }

        @Override
        public void onException(ErrorException error) {
            AppUtils.logMessage("SplashActivity", "onException:" + error.toString());
            finish();
        }
    };

    /**
     * SplashInitSubscriber runs on io, and the map to the Api viewer query also runs on io because
     * it sits before observeOn; SplashViewerConsumer then receives the viewer on the main thread.
     */
    public static void prepareSplash(SplashActivity activity) {
        Flowable
                .create(new SplashInitSubscriber(activity), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .map(ok -> Api.get().getGCViewer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashViewerConsumer(activity));
    }

    // loads the cold start splash ad, or goes straight to the main page when it cannot be shown
    public static void loadSplashAd(SplashActivity activity) {
        // In this class adContainer is assigned only in initView, so a null here means no splash
        // layout has set it yet.
        if (adContainer == null) {
            activity.goToMainActivity();
            return;
        }
        WCoreData data = WCoreData.get();
        AdType type = AdType.SPLASH;
        if (!data.isAdEnabled(type)) {
            activity.goToMainActivity();
            return;
        }
        String adUnitId = WFlowAdUnitIdUtils.get().getAdUnitId(AdPlatform.GROMORE, type);
        // A null unit id and a blank one are treated alike and both skip the ad.
        if (WCoreConfigUtil.isBlankOrNull(adUnitId)) {
            activity.goToMainActivity();
            return;
        }
        // The load is posted to the container's UI queue, and SplashAdLoadRunnable receives the
        // chosen unit id.
        adContainer.post(new SplashAdLoadRunnable(activity, adUnitId));
    }

    // handles the ad once the config is present, loading the config first if needed
    public static void checkConfig(SplashActivity activity) {
        // Any non-null config_json, even an empty string, counts as present and skips the fetch;
        // otherwise SplashReadyConsumer continues on the main thread after an io fetch.
        if (WCoreData.get().getString("config_json") != null) {
            activity.handleAd();
            return;
        }
        Flowable
                .create(new ClientConfigSource(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashReadyConsumer(activity));
    }

    @Override
    public final void setStatusBar() {
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#ffffff"));
    }

    @Override
    public final boolean fullScreen() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void initView() {
        // Kept in a static field that loadSplashAd, loadHotSplashAd and the ad listener read, so
        // it stays set after this activity finishes until another splash replaces it.
        adContainer = findViewById(R.id._FrameLayoutAd);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.logMessage("SplashActivity", "onCreate");
        try {
            // A failure in SDK setup is only printed, and the launch carries on.
            WApplication.get().initWSdk();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getIntent().getExtras() != null) {
            // back_to_front marks a hot start: only the hot ad path runs and all of the cold start
            // steps below are skipped, and an exception while starting it closes the splash.
            boolean _toFront = getIntent().getExtras().getBoolean("back_to_front", false);
            if (_toFront) {
                AppUtils.logMessage("SplashActivity", "热启动");
                try {
                    loadHotSplashAd();
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                return;
            }
        } else {
            AppUtils.logMessage("SplashActivity", "getExtras null");
        }

        // When other activities already sit below this one in its task, the cold start is skipped
        // and the splash closes.
        if (!isTaskRoot()) {
            AppUtils.logMessage("SplashActivity", "!isTaskRoot()");
            finish();
            return;
        }

        AppUtils.logMessage("SplashActivity", "checkInit");
        // Until authorize_privacy is set, the agreement dialog is shown and the update check is
        // not started from here.
        if (!WCoreData.get().getBoolean("authorize_privacy")) {
            AppUtils.logMessage("SplashActivity", "未同意协议");
            UserAgreementDialog.show(this, new UserAgreementListener(this));
            return;
        }

        checkUpdate();
    }

    //update
    public final void checkUpdate() {
        AppUtils.logMessage("SplashActivity", "checkUpdate");
        // The update query runs on io; UpdateCheckConsumer then opens the update screen, offers a
        // retry on error, or continues to fetchClientConfig.
        Flowable
                .create(new UpdateInfoSource(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCheckConsumer(this));
    }


    /**
     * Reached after the update step and from the config error dialog's retry; ClientConfigConsumer
     * applies the safety gate and then calls checkPermissions.
     */
    public final void fetchClientConfig() {
        AppUtils.logMessage("SplashActivity", "getClientConfig");
        Flowable
                .create(new ClientConfigSource(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClientConfigConsumer(this));
    }


    public final void checkPermissions() {
        AppUtils.logMessage("SplashActivity", "go");
        // The hint appears only when before_request_permission is set and the permission list is
        // non-empty; a null or empty list, or any exception while reading it, goes straight to
        // startApp.
        boolean beforeRequestPermission = WCoreData.get().getBoolean("before_request_permission");
        if (!beforeRequestPermission) {
            startApp();
            return;
        }
        try {
            List<String> permissions = WCoreData.get().getPermissions();
            if (permissions != null && permissions.size() > 0) {
                PermissionHintDialog.show(this, new PermissionListener(this));
            } else {
                startApp();
            }
        } catch (Exception e) {
            startApp();
        }
    }

    public final void handleAd() {
        AppUtils.logMessage("SplashActivity", "handlerAd");
        // Disabled splash ads or blocked ads both open MainActivity at once; otherwise control
        // passes to the AdInitListener registered with WAD.
        if (!WCoreData.get().isAdEnabled(AdType.SPLASH)) {
            AppUtils.logMessage("SplashActivity", "!enabledAd");
            goToMainActivity();
            return;
        }
        if (WCoreData.get().shouldBlockAds()) {
            AppUtils.logMessage("SplashActivity", "reviewAd");
            goToMainActivity();
            return;
        }

        WAD.get().setADInitListener(
                new AdInitListener(this)
        );
    }

    public final void loadHotSplashAd() {
        AppUtils.logMessage("SplashActivity", "loadAdHot");
        // Hot start guards run in this order: no live MainActivity, ads blocked, splash ads
        // disabled, hot splash turned off, no container. Any one of them simply finishes the
        // splash.
        if (MainActivity.getInstance() == null) {
            AppUtils.logMessage("SplashActivity", "MAIN NULL");
            this.finish();
            return;
        }
        if (WCoreData.get().shouldBlockAds()) {
            AppUtils.logMessage("SplashActivity", "REVIEW");
            this.finish();
            return;
        }
        if (!WCoreData.get().isAdEnabled(AdType.SPLASH)) {
            AppUtils.logMessage("SplashActivity", "NOT ENABLED AD");
            this.finish();
            return;
        }
        if (!WCoreData.get().getBoolean("enabled_hot_splash")) {
            AppUtils.logMessage("SplashActivity", "NOT ENABLED HOT SPLASH");
            this.finish();
            return;
        }

        if (adContainer == null) {
            AppUtils.logMessage("SplashActivity", "_FrameLayoutAd null");
            this.finish();
            return;
        }

        // Posting lets the container size be read after the view has had a chance to lay out,
        // because a view that has not been laid out reports zero width and height.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        int widthWithoutBar = adContainer.getWidth();
                        int heightWithoutBar = adContainer.getHeight();

                        String preloadSplashAdUnitId = WFlowAdUnitIdUtils.get().getAdUnitId(AdPlatform.GROMORE, AdType.SPLASH);

                        // A kept ad that is ready is reused with this activity's listener.
                        // Otherwise a fresh load replaces the holder and is shown now if it is
                        // already ready; if not, onLoadSuccess shows it later.
                        if (hotSplashAd != null) {
                            if (hotSplashAd.isReady()) {
                                hotSplashAd.setListener(adListener);
                                hotSplashAd.show(adContainer);
                            } else {
                                hotSplashAd = WAD.get().loadSplash(SplashActivity.this, preloadSplashAdUnitId, widthWithoutBar, heightWithoutBar, adListener);
                                // A null from loadSplash leaves nothing to show, so the splash
                                // closes.
                                if (hotSplashAd == null) {
                                    AppUtils.logMessage("SplashActivity", "_SplashAdHot null");
                                    SplashActivity.this.finish();
                                    return;
                                }
                                if (hotSplashAd.isReady()) {
                                    hotSplashAd.setListener(adListener);
                                    hotSplashAd.show(adContainer);
                                }
                            }
                        } else {
                            hotSplashAd = WAD.get().loadSplash(SplashActivity.this, preloadSplashAdUnitId, widthWithoutBar, heightWithoutBar, adListener);
                            if (hotSplashAd == null) {
                                AppUtils.logMessage("SplashActivity", "_SplashAdHot null");
                                SplashActivity.this.finish();
                                return;
                            }
                            if (hotSplashAd.isReady()) {
                                hotSplashAd.setListener(adListener);
                                hotSplashAd.show(adContainer);
                            }
                        }
                    }
                }
        );
    }

    //SDK_INIT
    public final void startApp() {
        AppUtils.logMessage("SplashActivity", "start");
        // init and start are each skipped when SdkHolder has no sdk, and init runs before start.
        DidInfo didInfo = SdkHolder.getInstance().sdk;
        if (didInfo != null) {
            didInfo.init(this);
        }
        DidInfo startInfo = SdkHolder.getInstance().sdk;
        if (startInfo != null) {
            startInfo.start(this);
        }
        WApplication.get().initSdk();
        // After WApplication.initSdk, SdkInitSupplier runs on io and InitCompleteConsumer
        // continues on the main thread.
        Flowable
                .create(new SdkInitSupplier(this), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InitCompleteConsumer(this));
    }


    public final void goToMainActivity() {
        // runOnUiThread lets callers on any thread use this method. The splash finishes after
        // starting MainActivity, so pressing back does not return to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WCoreData.get().getBoolean("gs_enabled_information");
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
