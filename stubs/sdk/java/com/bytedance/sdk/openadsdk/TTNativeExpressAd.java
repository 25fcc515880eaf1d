// Stand-in for the GroMore/Pangle SDK native (express) ad: render makes a plain placeholder view; it reports a
// show once the view is attached to a window.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTNativeExpressAd extends StandInAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(AdSlot slot, Context context) {
        super(slot);
        view = placeholder(context, "Ad");
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                if (listener != null) listener.onAdShow(v, 5);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked(v, 5);
            }
        });
    }

    public MediationBaseManager getMediationManager() {
        return this;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        listener = l;
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }
}
