/*
 * Application subclass that prepares the process before anything else runs: it sets up the shared
 * key-value store and a per-process WebView data directory, checks the WebView lock files, and
 * exits when the SDK verify call fails. onCreate then loads the SDK config, forwards key events
 * and registers lifecycle callbacks. Those callbacks keep a static list of live activities, count
 * started activities to detect a return from background, and lay close and hint views over known
 * rewarded-video ad activities. The privacy flag, channel id and OAID are read from and written to
 * the WCoreData singleton, which attachBaseContext initializes first. initSdk is a separate entry
 * point that starts the OAID lookup and the ad framework.
 */
package com.dravator.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prironia.pflbs.app.activity.splash.SplashActivity;
import com.dravator.app.sdk.LocalKeyBehaviorsEvent;
import com.dravator.app.sdk.OAIDHelper;
import com.dravator.app.sdk.WAD;
import com.dravator.app.sdk.WGameSdk;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.dialog.AdCloseHintDialog;
import com.dravator.app.utils.APPToast;
import com.dravator.app.utils.AppConfigUtils;
import com.app.common.data.WCoreData;
import com.dravator.sdk.WXFGConfig;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.wnesdk.WNESdk;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnalyticsTracker;
import unnamed.ConfigDataLoader;
import unnamed.NetworkUtil;
import unnamed.WCoreConfigUtil;
import unnamed.NetworkUtil2;
import unnamed.ActivityPauseManager;
import unnamed.AppUtils;
import unnamed.HuaweiWebViewChecker;
import unnamed.DidInfo;
import unnamed.MapBuilder;
import unnamed.DefaultSdkCallback;
import unnamed.ProcessNameProvider;
import unnamed.CoreApi;
import unnamed.SdkHolder;

public class WApplication extends Application {
    private static final String TAG = "WApplication";
    /**
     * Set at the start of onCreate; get() returns null before that.
     */
    private static WApplication instance;
    /**
     * Every created activity is appended here and removed again when it is destroyed.
     */
    private static List<Activity> activities = new ArrayList<>();

    /**
     * Readiness here means only that NetworkUtil2 reports an available network.
     */
    public static boolean isSdkReady() {
        return checkNetwork();
    }

    public static WApplication get() {
        return instance;
    }

    public static OAIDHelper oaidHelper;

    private void initOaid() {
        // Stores the helper statically and starts the ID query; the callback parses the multi-line
        // result.
        oaidHelper = new OAIDHelper(new OAIDHelper.AppIdsUpdater() {
            @Override
            public void onIdsValid(@NonNull String ids) {
                AppUtils.logMessage(TAG, "ids:" + ids);
                // Each line is checked. A line such as "OAID: abc" splits into "" and "abc", and
                // "abc" is saved under "msa_oaid" unless blank. Lines without the marker are
                // ignored, and if several lines match, the last non-blank value stored wins.
                String[] arr = ids.split("\n");
                for (String s : arr) {
                    if (s.contains("OAID: ")) {
                        String[] arr2 = s.split("OAID: ");
                        if (arr2.length > 1) {
                            String id = arr2[1];
                            AppUtils.logMessage(TAG, "oaid:" + id);
                            if (!WCoreConfigUtil.isBlankOrNull(id)) {
                                WCoreData.get().putString("msa_oaid", id);
                            }
                        }
                    }
                }
            }
        });
        oaidHelper.getDeviceIds(this);
    }

    private static boolean checkNetwork() {
        return NetworkUtil2.isNetworkAvailable();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Initialized here, before onCreate, so the rest of startup can read and write the store.
        WCoreData.get().init(this);
        // On Android 9+ each process other than the main one, whose name equals the package name,
        // gets its own WebView data directory suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // A failed verify exits the process at once, before onCreate runs.
        if (!WNESdk.get().verify()) {
            System.exit(0);
        }

        if (Build.VERSION.SDK_INT >= 28) {
            // Android 9及以上才检测
            try {
                // Candidate lock paths: a secondary process gets only its suffixed directories,
                // and the main process gets both the plain and the "_"+processName directories,
                // plus the app_hws_webview variants when the Huawei check passes. An empty process
                // name falls back to the package name.
                final Set<String> lockFiles = new HashSet<>();
                String rootDir = base.getDataDir().getAbsolutePath();
                String processName = ProcessNameProvider.getProcessName(base);
                if (!TextUtils.equals(base.getPackageName(), processName)) {  // 判断不等于默认进程名称
                    if (TextUtils.isEmpty(processName)) {
                        processName = base.getPackageName();
                    }
                    WebView.setDataDirectorySuffix(processName);
                    String suffix = "_" + processName;

                    lockFiles.add(rootDir + "/app_webview" + suffix + "/webview_data.lock");
                    if (HuaweiWebViewChecker.isHuawei()) {
                        lockFiles.add(rootDir + "/app_hws_webview" + suffix + "/webview_data.lock");
                    }
                } else {
                    String suffix = "_" + processName;
                    lockFiles.add(rootDir + "/app_webview/webview_data.lock");
                    lockFiles.add(rootDir + "/app_webview" + suffix + "/webview_data.lock");
                    if (HuaweiWebViewChecker.isHuawei()) {
                        lockFiles.add(rootDir + "/app_hws_webview/webview_data.lock");
                        lockFiles.add(rootDir + "/app_hws_webview" + suffix + "/webview_data.lock");
                    }
                }

                // try get and lock the first existing file
                for (final String lockFile : lockFiles) {
                    File file = new File(lockFile);
                    if (file.exists()) {
                        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                            // tryLock returns null when another process holds the lock. In that
                            // case, or when opening or locking throws, the file is deleted and
                            // recreated empty. A lock that is obtained is released at once and the
                            // file is left as is.
                            final FileLock fileLock = raf.getChannel().tryLock();
                            if (fileLock != null) {
                                fileLock.close();
                                break;
                            } else {
                                boolean deleteSucc = file.delete();

                                if (deleteSucc) {
                                    if (!file.exists()) {
                                        try {
                                            file.createNewFile();
                                        } catch (Exception eek) {
                                            eek.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                            if (file.exists()) {
                                boolean deleteSucc = file.delete();
                                if (deleteSucc) {
                                    if (!file.exists()) {
                                        try {
                                            file.createNewFile();
                                        } catch (Exception eek) {
                                            eek.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void close() {
        // Only calls finish; entries leave the list later, in onActivityDestroyed.
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * True only when cls has a public field, declared or inherited, with this name and a non-null
     * static value. A null class, a missing field, an instance field (get(null) throws) or any
     * other exception gives false.
     */
    public boolean hasOwnProperty(Class<?> cls, String propName) {
        if (cls == null) {
            return false;
        }

        try {
            Field field = cls.getField(propName);
            Object result = field.get(null);
            if (result != null) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Order: OAID lookup, connectivity callback, a granted policy result submitted before the
     * pause manager is initialized, then WAD.
     */
    public void initSdk() {
        initOaid();
        CoreApi.getInstance().connectivityChecker = new DefaultSdkCallback();
        ActivityPauseManager.getInstance().submitPolicyGrantResult(true);
        ActivityPauseManager.getInstance().init(this);
        WAD.get().init(this);
    }

    public void initWSdk() {
        try {
            WCoreData.get().init(this);
            // The bytes are decoded with the platform default charset and passed whole to
            // WXFGConfig. Any exception, including from a null buffer, is printed and skips the
            // channel-id step.
            byte[] buf = ConfigDataLoader.load();
            String wsdkConfig = new String(buf);
            WXFGConfig.get().initSdkConfig(wsdkConfig);

            String channelId = AppConfigUtils.getChannelId();
            if (!WCoreConfigUtil.isBlankOrNull(channelId)) {
                WCoreData.get().putString("channel_id", channelId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reached from the calls below can use get().
        instance = this;

        APPToast.init(this);

        // Runs before preInit and the listener registration, so those steps see the loaded config
        // and channel id.
        initWSdk();

        ActivityPauseManager.getInstance().preInit(this);

        // Events are forwarded to the SdkHolder instance when one exists and dropped otherwise.
        LocalKeyBehaviorsEvent.addListener(new LocalKeyBehaviorsEvent.Listener() {
            @Override
            public void track(Map<String, Object> params) {
                DidInfo sdk = SdkHolder.getInstance().sdk;
                if(sdk!=null){
                    sdk.onEvent(params);
                }
            }
        });

        // The startup analytics event is sent only after privacy authorization and only while the
        // tracker is enabled.
        if (WCoreData.get().getBoolean("authorize_privacy")) {
            if (AnalyticsTracker.getInstance().isEnabled()) {
                Map<String, Object> params = MapBuilder.of("category", "MainApplication_onCreate");
                AnalyticsTracker.getInstance().track(params);
            }
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Count of started but not yet stopped activities; isBackground turns true when it
            // reaches zero or below.
            private int countActivity;
            private boolean isBackground;

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                countActivity++;
                // A start that moves the count from 0 to 1 while in background counts as a return
                // to front. On the very first start isBackground is still false, so nothing
                // happens. Splash is relaunched with back_to_front only when privacy is authorized
                // and MainActivity has an instance.
                if (countActivity == 1) {
                    if (isBackground) {
                        isBackground = false;

                        if (WCoreData.get().getBoolean("authorize_privacy") && MainActivity.getInstance() != null) {
                            Intent intent = new Intent(activity, SplashActivity.class);
                            intent.putExtra("back_to_front", true);
                            activity.startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

                // One-shot flag: it is cleared on the first resume of any activity after it is
                // set, so only that activity is checked for overlays.
                if (WGameSdk.REWARDED_VIDEO) {

                    WGameSdk.REWARDED_VIDEO = false;

                    WCoreData params = WCoreData.get();

                    // The close overlay needs show_my_close (default true) plus at least one of:
                    // the promotion flag, a review flag, the NetworkUtil restriction, or a
                    // rewarded-video count below the threshold (default 15). With a count of 3 and
                    // no other flag set, 3 < 15 and the overlay is added; at 15 it is not.
                    if (params.getBooleanWithDefault("show_my_close", true)
                            && (params.getBooleanWithDefault("promotion_show_my_close", false) ||
                            params.getBoolean("app_store_review") ||
                            NetworkUtil.isRestricted() ||
                            params.getBoolean("oaid_review") ||
                            params.getBoolean("android_id_review") ||
                            params.getAdCount(AdType.REWARDED_VIDEO) < params.getIntWithDefault("show_my_close_rewarded_video_num", 15))) {
                        // Only these three ad activity classes get the overlay, matched by
                        // canonical name with case ignored.
                        if ("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity".equalsIgnoreCase(activity.getClass().getCanonicalName()) ||
                                "com.qq.e.ads.PortraitADActivity".equalsIgnoreCase(activity.getClass().getCanonicalName()) ||
                                "com.kwad.sdk.api.proxy.app.KsRewardVideoActivity".equalsIgnoreCase(activity.getClass().getCanonicalName())) {
                            View view = View.inflate(activity, R.layout.w_ad_view_close, null);
                            TextView _TextViewClose = view.findViewById(R.id._TextViewClose);
                            _TextViewClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping close shows a hint dialog; only its onClose finishes
                                    // the ad activity, and any exception there is ignored.
                                    AdCloseHintDialog.show(activity, new AdCloseHintDialog.Listener() {
                                        @Override
                                        public void onClose() {
                                            try {
                                                activity.finish();
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    });
                                }
                            });
                            activity.addContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.MATCH_PARENT));
                        }
                    }

                    // Checked separately from the close overlay, so both views can be added to the
                    // same activity.
                    if (WCoreData.get().getBooleanWithDefault("show_reward_hint", true)) {
                        if ("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity".equalsIgnoreCase(activity.getClass().getCanonicalName()) ||
                                "com.qq.e.ads.PortraitADActivity".equalsIgnoreCase(activity.getClass().getCanonicalName()) ||
                                "com.kwad.sdk.api.proxy.app.KsRewardVideoActivity".equalsIgnoreCase(activity.getClass().getCanonicalName())) {
                            View view = View.inflate(activity, R.layout.view_rewarded_video_hint, null);
                            activity.addContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.MATCH_PARENT));
                        }
                    }

                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                countActivity--;
                // Reaching zero or below marks background; the next 0-to-1 start then runs the
                // return-to-front logic.
                if (countActivity <= 0) {
                    if (!isBackground) {
                        isBackground = true;
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * Same key as the extra set in onActivityStarted.
     */
    public final static String BACK_TO_FRONT = "back_to_front";
}
