/*
 * Keeps one preloaded native template ad per ad unit id, so a caller can take a ready ad instead
 * of waiting for a request. getInstance creates or reuses the cache for an id and schedules a load
 * three seconds later. load checks the WCoreData gates and asks AdSdkManager for a new ad, keeping
 * the returned Renderable. AD_LISTENER receives every SDK callback, clears loadIng on most of
 * them, and forwards each one to the listener given to setListener; a show loads the next ad at
 * once, while a load failure waits the configured preload interval first.
 */
package com.dravator.app.sdk.ad.wcache;

import android.content.Context;

import com.dravator.app.sdk.WAD;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RenderType;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdSdkManager;
import unnamed.AppUtils;
import unnamed.ErrorException;
import unnamed.AdError2;
import unnamed.RenderListener;
import unnamed.RenderSuccessInfo;
import unnamed.Renderable;
import unnamed.StartupSettings;

public class NativeCache extends BaseCache {

    private static final String TAG = "NativeCache";
    /**
     * One cache per ad unit id, shared across callers; this class never removes entries, so an id
     * keeps its first instance for the life of the process.
     */
    private static ConcurrentHashMap<String, NativeCache> instances = new ConcurrentHashMap<>();
    /**
     * Holds whatever the last loadNativeAd call returned, ready or not; load replaces it on each
     * request.
     */
    private Renderable nativeAd;
    private int width;
    private int height;
    /**
     * Set by the first load that passes every gate and never reset, so start() triggers a load at
     * most until one has begun.
     */
    private boolean startLoad = false;
    /**
     * Cleared after onLoadFailure and onRenderSuccess, so a caller gets events for one load or
     * render and must call setListener again to hear later ones.
     */
    private RenderListener listener;

    /**
     * Repeated getInstance calls can queue several delayed threads; load re-checks loadIng and its
     * other gates, so any that arrive while a request is in flight return early.
     */
    private void checkLoad() {
        if (loadIng) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    // An interrupt during the 3000 ms wait skips this load entirely.
                    load();
                } catch (InterruptedException e) {
                }
            }
        }).start();
    }

    /**
     * width, height and context come only from the first call for an id; later calls with other
     * sizes get the existing instance unchanged. The inner block locks the same class monitor the
     * method already holds.
     */
    public static synchronized NativeCache getInstance(Context context, String adUnitId, int width, int height) {
        AppUtils.logMessage(TAG, "getInstance:" +adUnitId);
        NativeCache nativeCache = instances.get(adUnitId);
        if (nativeCache == null) {
            AppUtils.logMessage(TAG, "nativeCache 不存在创建cache实例");
            synchronized (NativeCache.class) {
                nativeCache = new NativeCache();
                nativeCache.context = context;
                nativeCache.adUnitId = adUnitId;
                nativeCache.width = width;
                nativeCache.height = height;
                instances.put(adUnitId, nativeCache);
                nativeCache.checkLoad();
            }
        } else {
            AppUtils.logMessage(TAG, "nativeCache cache实例已经存在");
            nativeCache.checkLoad();
        }
        return nativeCache;
    }

    /**
     * Returns false whenever hasAllAdStrategy reports true for NATIVE, whatever the preload flag
     * says.
     */
    private boolean isEnabledCache() {
        if (WCoreData.get().hasAllAdStrategy(AdType.NATIVE)) {
            return false;
        }
        return WCoreData.get().isAdPreloadEnabled(AdType.NATIVE);
    }

    private void loadNext() {
        AppUtils.logMessage(TAG, "loadNext");
        // The interval is in seconds: 30 sleeps 30 * 1000 = 30000 ms on a pool thread before
        // loading, while zero or a negative value loads at once on the calling thread.
        int adNativePreloadingIntervals = WCoreData.get().getPreloadingInterval(AdType.NATIVE);
        if (adNativePreloadingIntervals > 0) {
            AppUtils.logMessage(TAG, "adNativePreloadingIntervals:" + adNativePreloadingIntervals);
            AppThreadPoolUtils.getInstance().runSubThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(adNativePreloadingIntervals * 1000);
                        load();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        load();
                    }
                }
            });
        } else {
            AppUtils.logMessage(TAG, "load:");
            load();
        }
    }

    /**
     * Releases the current ad but keeps the reference and the map entry; isAvailable then depends
     * on what the released ad reports from isReady.
     */
    @Override
    public void destory() {
        if (nativeAd != null) {
            nativeAd.destory();
        }
    }

    public Renderable getNativeAd() {
        return nativeAd;
    }

    /**
     * Reads the ad's own readiness rather than the available field that the callbacks set.
     */
    @Override
    public boolean isAvailable() {
        return nativeAd != null && nativeAd.isReady();
    }

    /**
     * The same instance is passed with every request. Most callbacks clear loadIng so a new load
     * can start; onDislikeRefuse, onDislikeShow, onInstalled, onVideoProgress and the download
     * callbacks leave it as it is.
     */
    RenderListener AD_LISTENER = new RenderListener() {
        @Override
        public void onClick(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onClick");
            loadIng = false;
            if (listener != null) {
                listener.onClick(adInfo);
            }
        }

        @Override
        public void onClose(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onClose");
            loadIng = false;
            if (listener != null) {
                listener.onClose(adInfo);
            }
        }

        @Override
        public void onDislikeCancel() {
            loadIng = false;
            if (listener != null) {
                listener.onDislikeCancel();
            }
        }

        @Override
        public void onDislikeRefuse() {
            if (listener != null) {
                listener.onDislikeRefuse();
            }
        }

        @Override
        public void onDislikeSelected(int i, String s) {
            loadIng = false;
            if (listener != null) {
                listener.onDislikeSelected(i, s);
            }
        }

        @Override
        public void onDislikeShow() {
            AppUtils.logMessage(TAG, "onDislikeShow");
            if (listener != null) {
                listener.onDislikeShow();
            }
        }

        @Override
        public void onDownloadFailed(long l, long l1, String s, String s1) {
            if (listener != null) {
                listener.onDownloadFailed(l, l1, s, s1);
            }
        }

        @Override
        public void onDownloadFinished(long l, String s, String s1) {
            if (listener != null) {
                listener.onDownloadFinished(l, s, s1);
            }
        }

        @Override
        public void onDownloadIdle() {
            if (listener != null) {
                listener.onDownloadIdle();
            }
        }

        @Override
        public void onDownloadPaused(long l, long l1, String s, String s1) {
            if (listener != null) {
                listener.onDownloadPaused(l, l1, s, s1);
            }
        }

        @Override
        public void onDownloadProgress(long l, long l1, int i, int i1) {
            if (listener != null) {
                listener.onDownloadProgress(l, l1, i, i1);
            }
        }

        @Override
        public void onDownloadStarted() {
            if (listener != null) {
                listener.onDownloadStarted();
            }
        }

        @Override
        public void onException(ErrorException e) {
            AppUtils.logMessage(TAG, "onException");
            loadIng = false;
            if (listener != null) {
                listener.onException(e);
            }
        }

        @Override
        public void onInstalled(String s, String s1) {
            if (listener != null) {
                listener.onInstalled(s, s1);
            }
        }

        @Override
        public void onLoadFailure(AdError adError) {
            if (adError != null) {
                AppUtils.logMessage(TAG, "onLoadFailure" + adError.toString());
            } else {
                AppUtils.logMessage(TAG, "onLoadFailure");
            }
            loadIng = false;
            if (listener != null) {
                listener.onLoadFailure(adError);
                // The caller hears of this failure once; results of the retry below do not reach
                // it until setListener is called again.
                listener = null;
            }
            // Runs on whichever thread delivers the callback; for error code 1 that thread also
            // sleeps 5000 ms before the retry is scheduled.
            loadNext(adError);
        }

        @Override
        public void onLoadSuccess(AdInfo adInfo) {
            if (adInfo != null) {
                AppUtils.logMessage(TAG, "onLoadSuccess adInfo : " +adInfo.toString());
            } else {
                AppUtils.logMessage(TAG, "onLoadSuccess");
            }
            loadIng = false;
            // available is reset to false when a new request starts in load.
            available = true;
            if (listener != null) {
                listener.onLoadSuccess(adInfo);
            }
        }

        @Override
        public void onRenderFailure(AdError2 renderError) {
            AppUtils.logMessage(TAG, "onRenderFailure");
            loadIng = false;
            if (listener != null) {
                listener.onRenderFailure(renderError);
            }
        }

        @Override
        public void onRenderSuccess(RenderSuccessInfo renderSuccessInfo) {
            AppUtils.logMessage(TAG, "onRenderSuccess");
            loadIng = false;
            if (listener != null) {
                listener.onRenderSuccess(renderSuccessInfo);
                // Since the caller's listener is dropped here, later show, click and close events
                // for this ad are not forwarded unless setListener is called again.
                listener = null;
            }
        }

        @Override
        public void onShow(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onShow");
            loadIng = false;
            if (listener != null) {
                listener.onShow(adInfo);
            }

            AppUtils.logMessage(TAG, "开始加载下一个");
            // The shown ad now reports isRender, so the guard in load lets a fresh request through
            // and the next ad replaces it.
            load();

        }

        @Override
        public void onShowFailure(AdInfo adInfo, AdError adError) {
            AppUtils.logMessage(TAG, "onShowFailure");
            loadIng = false;
            if (listener != null) {
                listener.onShowFailure(adInfo, adError);
            }
        }

        @Override
        public void onSkip(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onSkip");
            loadIng = false;
            if (listener != null) {
                listener.onSkip(adInfo);
            }
        }

        @Override
        public void onVideoCompleted(AdInfo adInfo) {
            loadIng = false;
            if (listener != null) {
                listener.onVideoCompleted(adInfo);
            }
        }

        @Override
        public void onVideoError(AdInfo adInfo, AdError adError) {
            loadIng = false;
            if (listener != null) {
                listener.onVideoError(adInfo, adError);
            }
        }

        @Override
        public void onVideoPause(AdInfo adInfo) {
            loadIng = false;
            if (listener != null) {
                listener.onVideoPause(adInfo);
            }
        }

        @Override
        public void onVideoProgress(long l, long l1) {
            if (listener != null) {
                listener.onVideoProgress(l, l1);
            }
        }

        @Override
        public void onVideoResume(AdInfo adInfo) {
            loadIng = false;
            if (listener != null) {
                listener.onVideoResume(adInfo);
            }
        }

        @Override
        public void onVideoStart(AdInfo adInfo) {
            loadIng = false;
            if (listener != null) {
                listener.onVideoStart(adInfo);
            }
        }
    };

    /**
     * Gates run in order: preloading enabled, an unused ready ad already held, a request in
     * flight, the NATIVE limit reached, then hasShowStrategy. State changes only after all of them
     * pass, and synchronized keeps two callers from both passing the loadIng check.
     */
    public synchronized void load() {
        AppUtils.logMessage(TAG, "load adUnitId:" +adUnitId);
        if (!isEnabledCache()) {
            AppUtils.logMessage(TAG, "缓冲未开启");
            return;
        }
        // A ready ad that has not yet been rendered counts as unused, so nothing is fetched; once
        // rendered it counts as spent and a new one may be requested.
        if (nativeAd != null && nativeAd.isReady() && !nativeAd.isRender()) {
            AppUtils.logMessage(TAG, "load 已经预加载");
            return;
        }
        if (loadIng) {
            AppUtils.logMessage(TAG, "已经在加载中");
            return;
        }
        if (WCoreData.get().isAdLimitReached(AdType.NATIVE)) {
            AppUtils.logMessage(TAG, "今天广告次数已经达到上限");
            return;
        }
        if (WCoreData.get().hasShowStrategy (AdType.NATIVE)) {
            AppUtils.logMessage(TAG, "触发限制");
            return;
        }
        startLoad = true;
        // Set before the request so that callers arriving during it return early; the listener
        // callbacks clear it again.
        loadIng = true;
        available = false;

        AdSdkManager adSdkManager = AdSdkManager.getInstance();
        StartupSettings settings = new StartupSettings();
        RenderType renderType = RenderType.NATIVE_TEMPLATE;
        // Fixed request settings; only context, ad unit id and size vary per cache.
        settings.ratio = 0.5f;
        settings.visible = true;
        settings.enabled = false;
        settings.context = context;
        settings.adUnitId = adUnitId;
        settings.width = width;
        settings.height = height;
        //监听器
        settings.listener = AD_LISTENER;
        // The old reference is replaced as soon as the request starts, so isAvailable reports
        // false until the new ad becomes ready.
        this.nativeAd = adSdkManager.loadNativeAd(settings);
    }

    /**
     * Only one outside listener is kept; a second call replaces the first.
     */
    public void setListener(RenderListener listener) {
        this.listener = listener;
    }

    /**
     * Updates context and adUnitId on this instance without re-keying the instances map.
     */
    @Override
    public void start(Context context, String adUnitId) {
        AppUtils.logMessage(TAG, "start adUnitId:" + adUnitId);
        this.context = context;
        this.adUnitId = adUnitId;
        //尚未开始加载时才触发加载
        if (!startLoad) {
            load();
        }
    }

    /**
     * Every call goes on to the interval-based loadNext(), after error code 1 has re-initialised
     * WAD.
     */
    private void loadNext(AdError adError) {
        // With preloading off the retry chain stops here and nothing further is scheduled.
        if (!isEnabledCache()) {
            return;
        }
        //加载失败时
        if (adError != null) {
            AppUtils.logMessage(TAG, "loadNext adError : " +adError.toString());
            // For error code 1, WAD is initialised again and the thread waits 5000 ms before the
            // interval-based retry; if that wait is interrupted, the trace is printed and the
            // retry still goes ahead.
            if (adError.getCode() == 1) {
                try {
                    WAD.get().init(context);
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        loadNext();
    }

}
