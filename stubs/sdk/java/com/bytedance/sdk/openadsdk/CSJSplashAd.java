// Stand-in for the GroMore/Pangle SDK splash ad: a plain placeholder view; shown -> closes itself after SHOW_MS.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd extends StandInAd {
    public static final long SHOW_MS = 3000;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(AdSlot slot, Context context) {
        super(slot);
        view = placeholder(context, "Splash ad");
    }

    public MediationBaseManager getMediationManager() {
        return this;
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener l) {
        listener = l;
    }

    public void showSplashView(ViewGroup container) {
        if (!isReady()) return;
        shown = true;
        if (view.getParent() == null) container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
            }
        });
        // closeType 1: the countdown ran out
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onSplashAdClose(CSJSplashAd.this, 1);
            }
        }, SHOW_MS);
    }
}
