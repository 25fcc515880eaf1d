package com.dravator.sdk.ad.impl.gromore;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import unnamed.AdDisplay;
import unnamed.AppUtils;
import unnamed.SplashAdRequest;
import unnamed.SplashListener;

/**
 * One splash load and show over GroMore, driven like RewardedVideoAdImpl. The caller shows it in
 * its own ViewGroup once onLoadSuccess arrives.
 */
public class SplashAdImpl extends BaseImpl implements AdDisplay {

    public SplashListener listener;
    public CSJSplashAd splashAd;
    public final int timeoutMs;

    public SplashAdImpl(SplashAdRequest request) {
        super(request.context, request.adUnitId, request.userId);
        AppUtils.logMessage("SplashAdImpl", "SplashAdImpl");
        width = request.width;
        height = request.height;
        timeoutMs = request.timeoutMs;
        listener = request.listener;
        load();
    }

    @Override
    public void setListener(SplashListener listener) {
        this.listener = listener;
    }

    private void loadFailure(CSJAdError error) {
        AppUtils.logMessage("SplashAdImpl", "load failure code:" + error.getCode() + " message:" + error.getMsg());
        if (listener != null) {
            listener.onLoadFailure(getAdError(error.getCode(), error.getMsg()));
        }
        report("TTAdNative_CSJSplashAdListener_onSplashLoadFail");
        try {
            trackError(error.getCode(), error.getMsg());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void load() {
        AppUtils.logMessage("SplashAdImpl", "load");
        WCoreData.get().recordAdLoad(AdType.SPLASH);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(width, height)
                .setUserID(getSlotUserId())
                .setMediationAdSlot(getMediationAdSlot().build())
                .build();
        report("TTAdNative_loadSplashAd");
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                report("TTAdNative_CSJSplashAdListener_onSplashLoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                loadFailure(error);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A splash counts as loaded for the caller once it is rendered and can be shown.
                splashAd = ad;
                setLoaded(ad.getMediationManager());
                report("TTAdNative_CSJSplashAdListener_onSplashRenderSuccess");
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        recordShow();
                        if (listener != null) {
                            listener.onShow(getAdInfo());
                        }
                        report("CSJSplashAd_onSplashAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        if (listener != null) {
                            listener.onClick(getAdInfo());
                        }
                        report("CSJSplashAd_onSplashAdClick");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        WCoreData.get().recordAdClose(AdType.SPLASH);
                        report("CSJSplashAd_onSplashAdClose");
                        if (listener != null) {
                            listener.onClose(getAdInfo());
                        }
                    }
                });
                if (listener != null) {
                    listener.onLoadSuccess(getAdInfo());
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                loadFailure(error);
            }
        }, timeoutMs);
    }

    @Override
    public void show(ViewGroup viewGroup) {
        AppUtils.logMessage("SplashAdImpl", "show");
        if (splashAd != null && viewGroup != null) {
            splashAd.showSplashView(viewGroup);
            report("SplashAdImpl_show");
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.SPLASH;
    }
}
