/*
 * Keeps one preloaded full-screen interstitial ad per ad unit id and refills it. getInstance
 * creates and registers a cache and loads it after 3 s; load checks the preload strategy, daily
 * limit and frequency control before asking AdSdkManager for an ad whose callbacks go to
 * AD_LISTENER. AD_LISTENER updates the shared loadIng and available flags and forwards each event
 * to the optional outside listener; a close reloads, and a load failure goes through loadNext,
 * which waits the configured preload interval before retrying.
 */
package com.dravator.app.sdk.ad.wcache;

import android.content.Context;

import com.dravator.app.sdk.WAD;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.ErrorException;
import unnamed.InterstitialFullAdRequest;
import unnamed.AppUtils;
import unnamed.InterstitialFullAd;
import unnamed.InterstitialFullListener;
import unnamed.AdSdkManager;

public class InterstitialFullCache extends BaseCache {
    private static final String TAG = "InterstitialFullCache";
    /**
     * Registry keyed by ad unit id; this class never removes entries, so each id keeps its first
     * cache for the life of the process.
     */
    private static ConcurrentHashMap<String, InterstitialFullCache> instances = new ConcurrentHashMap<>();
    /**
     * Latest ad from loadInterstitialFullAd; loadNext clears it before a retry, and isAvailable
     * and getInterstitialFullAd read it.
     */
    private InterstitialFullAd interstitialFullAd;
    /**
     * Optional outside listener; AD_LISTENER forwards each callback to it after updating the
     * flags, and skips it while null.
     */
    private InterstitialFullListener listener;

    private void checkLoad() {
        // The 3 s delay runs on a new raw thread rather than the pool, and an interrupt during it
        // skips the load; load repeats the loadIng check itself.
        if (!loadIng) {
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

    public static synchronized InterstitialFullCache getInstance(Context context, String adUnitId) {
        AppUtils.logMessage(TAG, "getInstance : " + adUnitId);
        // The method-level lock makes the get-then-put atomic, so two callers with the same id
        // cannot both create a cache; for an existing id the context argument is ignored.
        InterstitialFullCache item = instances.get(adUnitId);
        if (item == null) {
            synchronized (InterstitialFullCache.class) {
                item = new InterstitialFullCache();
                item.context = context;
                item.adUnitId = adUnitId;
                instances.put(adUnitId, item);
                item.checkLoad();
            }
        }
        return item;
    }

    /**
     * A global strategy for this ad type wins over preload: if both are set, caching is off.
     */
    private boolean isEnabledCache() {
        // 如果有全局策略，不使用缓冲
        if (WCoreData.get().hasAllAdStrategy(AdType.INTERSTITIAL_FULL)) {
            return false;
        }

        // 如果缓冲策略有
        if (WCoreData.get().isAdPreloadEnabled(AdType.INTERSTITIAL_FULL)) {
            return true;
        }

        return false;
    }

    /**
     * Guards run in order: caching enabled, no ready ad, not already loading, daily limit not hit,
     * no frequency control; any failing guard returns without touching the flags.
     */
    private void load() {
        AppUtils.logMessage(TAG, "load");
        if (!isEnabledCache()) {
            AppUtils.logMessage(TAG, "缓冲未开启");
            return;
        }

        // 是否已经预加载
        if (interstitialFullAd != null && interstitialFullAd.isReady()) {
            AppUtils.logMessage(TAG, "已经预加载");
            return;
        }

        // 是否正在预加载
        if (loadIng) {
            AppUtils.logMessage(TAG, "已经在加载中");
            return;
        }

        // 是否在广告限制次数内
        if (WCoreData.get().isAdLimitReached(AdType.INTERSTITIAL_FULL)) {
            AppUtils.logMessage(TAG, "今天广告次数已经达到上限");
            return;
        }

        // 是否触发频控
        if (WCoreData.get().hasShowStrategy(AdType.INTERSTITIAL_FULL)) {
            AppUtils.logMessage(TAG, "触发限制");
            return;
        }

        // Flags flip before the request, so another load call returns at the loadIng guard until
        // an AD_LISTENER callback clears it.
        available = false;
        loadIng = true;
        AdSdkManager manager = AdSdkManager.getInstance();
        InterstitialFullAdRequest params = new InterstitialFullAdRequest();
        params.orientation = AdOrientation.VERTICAL;
        params.context = context;
        params.adUnitId = adUnitId;
        params.adListener = AD_LISTENER;
        // The returned ad may not be ready yet; isAvailable reports true only once its isReady
        // holds.
        interstitialFullAd = manager.loadInterstitialFullAd(params);
    }

    /**
     * Error code 1 re-inits WAD and then blocks the calling thread for 5 s. Every call then
     * reaches loadNext().
     */
    private void loadNext(AdError adError) {
        AppUtils.logMessage(TAG, "loadNext");
        if (adError != null) {
            AppUtils.logMessage(TAG, "loadNext adError : " + adError.toString());
            if (adError.getCode() == 1) {//重启广告SDK。
                try {
                    //再加一个初始化
                    WAD.get().init(context);
                    // This sleep runs on the thread that delivered onLoadFailure, holding that
                    // callback for up to 5 s.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        loadNext();
    }

    private void loadNext() {
        AppUtils.logMessage(TAG, "loadNext");
        // isAvailable is overridden to read only interstitialFullAd, so after the next line it
        // returns false until a new ad is ready, whatever available holds.
        available = true;
        interstitialFullAd = null;
        int adInterstitialFullPreloadingIntervals = WCoreData.get().getPreloadingInterval(AdType.INTERSTITIAL_FULL);
        // The interval is in seconds: 30 sleeps 30 * 1000 = 30000 ms on a pool thread and then
        // loads; zero or less loads at once on the current thread.
        if (adInterstitialFullPreloadingIntervals > 0) {
            AppThreadPoolUtils.getInstance().runSubThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(adInterstitialFullPreloadingIntervals * 1000);
                        load();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        load();
                    }
                }
            });
        } else {
            load();
        }
    }

    public InterstitialFullAd getInterstitialFullAd() {
        return interstitialFullAd;
    }

    @Override
    public boolean isAvailable() {
        // The available flag from BaseCache is not consulted; readiness comes only from the ad
        // object.
        return interstitialFullAd != null && interstitialFullAd.isReady();
    }

    public void setListener(InterstitialFullListener listener) {
        this.listener = listener;
    }

    @Override
    public void start(Context context, String adUnitId) {
        AppUtils.logMessage(TAG, "start");
        // Unlike getInstance, start loads immediately with no 3 s delay and does not add this
        // cache to the registry.
        this.context = context;
        this.adUnitId = adUnitId;
        load();
    }

    @Override
    public void destory() {
        // Releases the ad but leaves the field and the registry entry in place.
        if (interstitialFullAd != null) {
            interstitialFullAd.destory();
        }
    }

    /**
     * Instance field, so each cache's listener updates that cache's own flags; every callback
     * clears loadIng before forwarding.
     */
    InterstitialFullListener AD_LISTENER = new InterstitialFullListener() {
        @Override
        public void onCache(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onCache");
            // available is left as it was; onLoadSuccess is the callback that sets it true.
            loadIng = false;
            if (listener != null) {
                listener.onCache(adInfo);
            }
        }

        @Override
        public void onClick(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onClick");
            loadIng = false;
            available = false;
            if (listener != null) {
                listener.onClick(adInfo);
            }
        }

        @Override
        public void onClose(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onClose");
            loadIng = false;
            available = false;
            if (listener != null) {
                listener.onClose(adInfo);
            }
            // Close reloads directly; load's guards still apply, so with preload off or the daily
            // limit reached nothing is requested.
            load();
        }

        @Override
        public void onException(ErrorException e) {
            AppUtils.logMessage(TAG, "onException");
            // No retry is scheduled for exceptions, unlike onLoadFailure.
            loadIng = false;
            available = false;
            if (listener != null) {
                listener.onException(e);
            }
        }

        @Override
        public void onLeftApplication(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onLeftApplication");
            loadIng = false;
            available = false;
            if (listener != null) {
                listener.onLeftApplication(adInfo);
            }
        }

        @Override
        public void onLoadFailure(AdError adError) {
            AppUtils.logMessage(TAG, "onLoadFailure");
            AppUtils.logMessage(TAG, "缓冲加载失败:" + adError.toString());
            loadIng = false;
            available = false;
            if (listener != null) {
                listener.onLoadFailure(adError);
            }
            // The outside listener is told first; loadNext then decides when the next load
            // happens.
            loadNext(adError);
        }

        @Override
        public void onLoadSuccess(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onLoadSuccess");
            loadIng = false;
            available = true;
            if (listener != null) {
                listener.onLoadSuccess(adInfo);
            }
        }

        @Override
        public void onOpen(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onOpen");
            loadIng = false;
            available = false;
            if (listener != null) {
                listener.onOpen(adInfo);
            }
        }

        @Override
        public void onRewardVerify(AdInfo adInfo, RewardItem rewardItem) {
            AppUtils.logMessage(TAG, "onRewardVerify");
            loadIng = false;
            available = false;
            if (listener != null) {
                listener.onRewardVerify(adInfo, rewardItem);
            }
        }

        @Override
        public void onShow(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onShow");
            loadIng = false;
            // Showing consumes the cached ad; no reload is made until onClose.
            available = false;
            if (listener != null) {
                listener.onShow(adInfo);
            }
        }

        @Override
        public void onShowFailure(AdInfo adInfo, AdError adError) {
            AppUtils.logMessage(TAG, "onShowFailure");
            loadIng = false;
            available = false;
            if (listener != null) {
                listener.onShowFailure(adInfo, adError);
            }
        }

        @Override
        public void onSkip(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onSkip");
            loadIng = false;
            available = false;
            if (listener != null) {
                listener.onSkip(adInfo);
            }
        }

        @Override
        public void onSkippedVideo(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onSkippedVideo");
            loadIng = false;
            available = false;
            if (listener != null) {
                listener.onSkippedVideo(adInfo);
            }
        }

        @Override
        public void onVideoComplete(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onVideoComplete");
            loadIng = false;
            available = false;
            if (listener != null) {
                listener.onVideoComplete(adInfo);
            }
        }

        @Override
        public void onVideoError(AdInfo adInfo) {
            AppUtils.logMessage(TAG, "onVideoError");
            loadIng = false;
            available = false;
            if (listener != null) {
                listener.onVideoError(adInfo);
            }
        }
    };
}
