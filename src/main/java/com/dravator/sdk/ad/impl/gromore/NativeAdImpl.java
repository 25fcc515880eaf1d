package com.dravator.sdk.ad.impl.gromore;

import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.List;

import unnamed.AdError2;
import unnamed.AppUtils;
import unnamed.BaseSettings;
import unnamed.RenderListener;
import unnamed.RenderSuccessInfo;
import unnamed.Renderable;

/**
 * One native (express template) ad over GroMore, driven like RewardedVideoAdImpl: load, then
 * render() hands the rendered view to the listener; the show counts once the view is attached.
 */
public class NativeAdImpl extends BaseImpl implements Renderable {

    public RenderListener listener;
    public TTNativeExpressAd nativeAd;
    private boolean render;

    public NativeAdImpl(BaseSettings settings) {
        super(settings.context, settings.adUnitId, settings.userId);
        AppUtils.logMessage("NativeAdImpl", "NativeAdImpl");
        width = settings.width;
        height = settings.height;
        listener = settings.listener;
        muted = true;
        load();
    }

    @Override
    public void setListener(RenderListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        AppUtils.logMessage("NativeAdImpl", "load");
        WCoreData.get().recordAdLoad(AdType.NATIVE);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        float density = context.getResources().getDisplayMetrics().density;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(width, height)
                // express sizes are in dp
                .setExpressViewAcceptedSize(width / density, height / density)
                .setUserID(getSlotUserId())
                .setMediationAdSlot(getMediationAdSlot().build())
                .build();
        report("TTAdNative_loadNativeExpressAd");
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AppUtils.logMessage("NativeAdImpl", "onError code:" + code + " message:" + message);
                if (listener != null) {
                    listener.onLoadFailure(getAdError(code, message));
                }
                report("TTAdNative_NativeExpressAdListener_onError");
                try {
                    trackError(code, message);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    onError(20005, "no ad");
                    return;
                }
                nativeAd = ads.get(0);
                setLoaded(nativeAd.getMediationManager());
                report("TTAdNative_NativeExpressAdListener_onNativeExpressAdLoad");
                nativeAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (listener != null) {
                            listener.onClick(getAdInfo());
                        }
                        report("TTNativeExpressAd_onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        recordShow();
                        if (listener != null) {
                            listener.onShow(getAdInfo());
                        }
                        report("TTNativeExpressAd_onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (listener != null) {
                            listener.onRenderFailure(new AdError2(code, msg));
                        }
                        report("TTNativeExpressAd_onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (listener != null) {
                            listener.onRenderSuccess(new RenderSuccessInfo(view));
                        }
                        report("TTNativeExpressAd_onRenderSuccess");
                    }
                });
                if (listener != null) {
                    listener.onLoadSuccess(getAdInfo());
                }
            }
        });
    }

    @Override
    public void render() {
        if (nativeAd != null) {
            nativeAd.render();
        }
    }

    @Override
    public boolean isRender() {
        return render;
    }

    /** Marks the rendered view as taken, so caches load a fresh ad for the next slot. */
    @Override
    public void setRender() {
        render = true;
    }

    @Override
    public AdType getAdType() {
        return AdType.NATIVE;
    }
}
