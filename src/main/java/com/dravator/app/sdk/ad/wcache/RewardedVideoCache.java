package com.dravator.app.sdk.ad.wcache;

import android.content.Context;

import com.dravator.app.sdk.WAD;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ErrorException;
import unnamed.AppUtils;
import unnamed.AdLoadRequest;
import unnamed.RewardedVideoListener2;
import unnamed.AdSdkManager;
import unnamed.RewardedVideoAdHandle;

/**
 * Keeps one preloaded rewarded-video ad per ad unit id. It wraps the caller's listener so that
 * each SDK callback updates the inherited loadIng and available flags before forwarding. It
 * preloads again after a close or a failed load.
 */
public class RewardedVideoCache extends BaseCache{
    private static final String TAG = "RewardedVideoCache";
    /**
     * Maps an ad unit id to its cache. getInstance adds an entry the first time an id is requested
     * and returns that same instance on later calls.
     */
    private static ConcurrentHashMap<String, RewardedVideoCache> instances = new ConcurrentHashMap<String, RewardedVideoCache>();
    /**
     * The caller's listener, set by setListener. While it is null, the callbacks below only log
     * and update state.
     */
    private RewardedVideoListener2 listener;
    /**
     * The handle returned by the latest SDK load call. Each load replaces it, and isAvailable,
     * getRewardedVideoAd and destory read it.
     */
    RewardedVideoAdHandle rewardedVideoAd;

    /**
     * Passed as the request listener on every load. Every callback resets loadIng to false before
     * forwarding, so whichever callback the SDK delivers lets the next load() pass its in-progress
     * guard.
     */
    private RewardedVideoListener2 AD_LISTENER = new RewardedVideoListener2() {
        @Override
        public void onCache(AdInfo info) {
            AppUtils.logMessage(TAG, "onCache");
            loadIng = false;
            if (listener != null) {
                listener.onCache(info);
            }
        }

        @Override
        public void onClick(AdInfo info) {
            AppUtils.logMessage(TAG, "onClick");
            loadIng=false;
            if (listener != null) {
                listener.onClick(info);
            }
        }

        @Override
        public void onClose(AdInfo info) {
            AppUtils.logMessage(TAG, "onClose");
            loadIng = false;
            if (listener != null) {
                listener.onClose(info);
            }
            // Tries to preload the next ad as soon as the shown one closes. load() still applies
            // its own guards, so this may do nothing.
            load();
        }

        @Override
        public void onException(ErrorException error) {
            AppUtils.logMessage(TAG, "onException");
            loadIng = false;
            if (listener != null) {
                listener.onException(error);
            }
        }

        @Override
        public void onLoadFailure(AdError error) {
            AppUtils.logMessage(TAG, "onLoadFailure");
            AppUtils.logMessage(TAG, "缓冲加载失败:" + error.toString());
            loadIng = false;
            available = false;
            if (listener != null) {
                listener.onLoadFailure(error);
            }
            // Schedules a retry through loadNext, so a failed preload is retried after the
            // configured interval instead of waiting for the next close.
            loadNext(error);
        }

        @Override
        public void onLoadSuccess(AdInfo info) {
            AppUtils.logMessage(TAG, "onLoadSuccess");
            loadIng = false;
            available = true;
            if (listener != null) {
                listener.onLoadSuccess(info);
            }
        }

        @Override
        public void onRewardVerify(AdInfo info, RewardItem rewardItem) {
            AppUtils.logMessage(TAG, "onRewardVerify");
            loadIng = false;
            if (listener != null) {
                listener.onRewardVerify(info, rewardItem);
            }
        }

        @Override
        public void onShow(AdInfo info) {
            AppUtils.logMessage(TAG, "onShow");
            loadIng = false;
            // A shown ad cannot be shown again, so available is cleared here. The next preload is
            // triggered from onClose.
            available = false;
            if (listener != null) {
                listener.onShow(info);
            }
        }

        @Override
        public void onShowFailure(AdInfo info, AdError error) {
            AppUtils.logMessage(TAG, "onShowFailure");
            loadIng = false;
            if (listener != null) {
                listener.onShowFailure(info, error);
            }
        }

        @Override
        public void onSkip(AdInfo info) {
            AppUtils.logMessage(TAG, "onSkip");
            loadIng = false;
            if (listener != null) {
                listener.onSkip(info);
            }
        }

        @Override
        public void onVideoComplete(AdInfo info) {
            AppUtils.logMessage(TAG, "onVideoComplete");
            loadIng = false;
            if (listener != null) {
                listener.onVideoComplete(info);
            }
        }

        @Override
        public void onVideoError(AdInfo info) {
            AppUtils.logMessage(TAG, "onVideoError");
            loadIng = false;
            if (listener != null) {
                listener.onVideoError(info);
            }
        }
    };

    /**
     * Starts a background thread that waits 3 s and then calls load(), but only if no load is in
     * progress. An interrupt during the wait skips the load.
     */
    private void checkLoad(){
        if (!loadIng){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(3000);
                        load();
                    } catch (InterruptedException e) {

                    }
                }
            }).start();
        }
    }

    /**
     * Creates the cache on the first request for adUnitId and starts its delayed preload. Later
     * calls with the same id return the existing instance, and their context argument is not used.
     */
    public static synchronized RewardedVideoCache getInstance(Context context, String adUnitId) {
        AppUtils.logMessage(TAG, "getInstance:" + adUnitId);
        RewardedVideoCache instance = instances.get(adUnitId);
        if (instance == null) {
            synchronized (RewardedVideoCache.class) {
                instance = new RewardedVideoCache();
                instance.context = context;
                instance.adUnitId = adUnitId;
                instances.put(adUnitId, instance);
                instance.checkLoad();
            }
        }

        return instance;
    }

    /**
     * Returns false whenever the config reports an all-ad strategy for rewarded video, whatever
     * the preload flag says. Otherwise it follows isAdPreloadEnabled.
     */
    private boolean isEnabledCache() {
        if (WCoreData.get().hasAllAdStrategy(AdType.REWARDED_VIDEO)) {
            return false;
        }

        return WCoreData.get().isAdPreloadEnabled(AdType.REWARDED_VIDEO);
    }

    /**
     * The guards are checked in order, and any one of them returns without loading: preloading
     * off, a ready ad already held, a load in progress, the daily limit reached, or a show
     * strategy active.
     */
    private synchronized void load() {
        if (!isEnabledCache()) {
            AppUtils.logMessage(TAG,"缓冲未开启");
            return;
        }
        // A handle that exists but is not ready does not block a new load. The new handle replaces
        // it once the main-thread runnable runs.
        if (rewardedVideoAd != null && rewardedVideoAd.isReady()) {
            AppUtils.logMessage(TAG, "已经预加载");
            return;
        }
        if (loadIng) {
            AppUtils.logMessage(TAG, "已经在加载中");
            return;
        }
        if (WCoreData.get().isAdLimitReached(AdType.REWARDED_VIDEO)) {
            AppUtils.logMessage(TAG, "今天广告次数已经达到上限");
            return;
        }
        if (WCoreData.get().hasShowStrategy(AdType.REWARDED_VIDEO)) {
            AppUtils.logMessage(TAG, "触发限制");
            return;
        }

        // loadIng is set here at once; the SDK load call and the available update run on the main thread.
        loadIng = true;
        // rewardedVideoAd is assigned inside this runnable. Until it runs, isAvailable and
        // getRewardedVideoAd still see the previous handle.
        AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                available = false;
                loadIng = true;

                // One options map, holding only the Android id, is shared by all five platforms
                // put into the map below.
                Map<String, Object> tOptional = new HashMap<>();
                Map<AdPlatform, Map<String, Object>> optional = new HashMap<>();
                tOptional.put("android_id", WCoreData.get().getAndroidId());
                optional.put(AdPlatform.GROMORE, tOptional);
                optional.put(AdPlatform.PANGLE, tOptional);
                optional.put(AdPlatform.GDT, tOptional);
                optional.put(AdPlatform.KUAISHOU, tOptional);
                optional.put(AdPlatform.BAIDU, tOptional);

                AdLoadRequest request = new AdLoadRequest();
                // Each request uses vertical orientation and a size ratio of 0.5, together with
                // the unit id, context and the stored user id.
                request.orientation = AdOrientation.VERTICAL;
                request.adUnitId = adUnitId;
                request.context = context;
                request.listener = AD_LISTENER;
                request.sizeRatio = 0.5f;
                request.optional.putAll(optional);
                request.appUserId = WCoreData.get().getString("user_id");
                // The SDK reports the result through AD_LISTENER, whose callbacks clear loadIng
                // and set available.
                rewardedVideoAd = AdSdkManager.getInstance().loadRewardedVideoAd(request);
            }
        });
    }

    /**
     * Every call then takes the interval-based reload path. Error code 1 re-initialises the ad SDK
     * and then blocks the calling thread for 5 s.
     */
    private void loadNext(AdError error) {
        // A null error skips the re-initialisation step and goes straight to the interval-based
        // reload.
        AppUtils.logMessage(TAG, "loadNext");
        if(error!=null){
            AppUtils.logMessage(TAG, error.toString());
            // Error code 1: re-initialise the ad SDK
            if (error.getCode() == 1){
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

    /**
     * Releases only the current SDK handle. The instance stays in the static map and keeps its
     * listener.
     */
    @Override
    public void destory() {
        AppUtils.logMessage(TAG,"destory");
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destory();
        }
    }

    public RewardedVideoAdHandle getRewardedVideoAd() {
        return rewardedVideoAd;
    }

    /**
     * Readiness comes from the SDK handle, not from the available flag that the callbacks
     * maintain.
     */
    @Override
    public boolean isAvailable() {

        return rewardedVideoAd != null && rewardedVideoAd.isReady();
    }

    /**
     * Replaces any previous listener. Passing null stops forwarding but leaves preloading running.
     */
    public void setListener(RewardedVideoListener2 listener) {
        this.listener = listener;
    }

    /**
     * Overwrites the context and unit id and loads at once, without the 3 s delay that getInstance
     * uses. The static map entry keeps its original key.
     */
    @Override
    public void start(Context context, String adUnitId) {
        AppUtils.logMessage(TAG,"start");
        this.context = context;
        this.adUnitId = adUnitId;

        load();
    }

    /**
     * With a positive interval, waits that many seconds on a new thread before loading. With 0 or
     * less, it loads at once on the calling thread. For example, an interval of 30 sleeps 30000 ms
     * and then calls load().
     */
    private void loadNext() {
        int intervals = WCoreData.get().getPreloadingInterval(AdType.REWARDED_VIDEO);
        if (intervals > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(intervals * 1000);
                        load();
                    } catch (InterruptedException e) {
                        // An interrupt during the wait skips this reload, and no further retry is
                        // scheduled.
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            load();
        }

    }
}
