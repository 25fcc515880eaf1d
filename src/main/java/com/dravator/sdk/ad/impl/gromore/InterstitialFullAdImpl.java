package com.dravator.sdk.ad.impl.gromore;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import unnamed.AppUtils;
import unnamed.ErrorCode;
import unnamed.InterstitialFullAd;
import unnamed.InterstitialFullAdRequest;
import unnamed.InterstitialFullListener;

/**
 * One interstitial (full-screen video) load and show over GroMore, driven like
 * RewardedVideoAdImpl: SDK callbacks go to the listener, are counted in WCoreData and reported.
 */
public class InterstitialFullAdImpl extends BaseImpl implements InterstitialFullAd {

    public InterstitialFullListener listener;
    public TTFullScreenVideoAd fullScreenVideoAd;
    public final AdOrientation orientation;

    public InterstitialFullAdImpl(InterstitialFullAdRequest request) {
        super(request.context, request.adUnitId, request.userId);
        AppUtils.logMessage("InterstitialFullAdImpl", "InterstitialFullAdImpl");
        orientation = request.orientation;
        listener = request.adListener;
        load();
    }

    public void setListener(InterstitialFullListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        AppUtils.logMessage("InterstitialFullAdImpl", "load");
        WCoreData.get().recordAdLoad(AdType.INTERSTITIAL_FULL);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID(getSlotUserId())
                .setOrientation(AdOrientation.HORIZONTAL == orientation ? 2 : 1)
                .setMediationAdSlot(getMediationAdSlot().build())
                .build();
        report("TTAdNative_loadFullScreenVideoAd");
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AppUtils.logMessage("InterstitialFullAdImpl", "onError code:" + code + " message:" + message);
                if (listener != null) {
                    listener.onLoadFailure(getAdError(code, message));
                }
                report("TTAdNative_FullScreenVideoAdListener_onError");
                try {
                    trackError(code, message);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullScreenVideoAd = ad;
                setLoaded(ad.getMediationManager());
                report("TTAdNative_FullScreenVideoAdListener_onFullScreenVideoAdLoad");
                // Wired before onLoadSuccess, so a caller showing from there gets every callback.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        recordShow();
                        if (listener != null) {
                            listener.onShow(getAdInfo());
                        }
                        report("TTFullScreenVideoAd_onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (listener != null) {
                            listener.onClick(getAdInfo());
                        }
                        report("TTFullScreenVideoAd_onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        WCoreData.get().recordAdClose(AdType.INTERSTITIAL_FULL);
                        report("TTFullScreenVideoAd_onAdClose");
                        if (listener != null) {
                            listener.onClose(getAdInfo());
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (listener != null) {
                            listener.onVideoComplete(getAdInfo());
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (listener != null) {
                            listener.onSkippedVideo(getAdInfo());
                        }
                        report("TTFullScreenVideoAd_onSkippedVideo");
                    }
                });
                if (listener != null) {
                    listener.onLoadSuccess(getAdInfo());
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                if (listener != null) {
                    listener.onCache(getAdInfo());
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                cached = true;
                if (listener != null) {
                    listener.onCache(getAdInfo());
                }
            }
        });
    }

    @Override
    public void show(Context context) {
        AppUtils.logMessage("InterstitialFullAdImpl", "show");
        if (fullScreenVideoAd == null) {
            return;
        }
        // showFullScreenVideoAd needs an Activity, as for the rewarded video
        if (context instanceof Activity) {
            fullScreenVideoAd.showFullScreenVideoAd((Activity) context);
            report("InterstitialFullAdImpl_show");
        } else if (listener != null) {
            listener.onException(ErrorCode.CONTEXT_NOT_ACTIVITY.code);
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL_FULL;
    }
}
