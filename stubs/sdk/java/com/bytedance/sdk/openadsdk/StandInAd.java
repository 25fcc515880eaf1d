// Stand-in (not the SDK): what every stand-in GroMore/Pangle ad shares - readiness, a fixed ecpm, load info,
// callbacks posted to the main thread. It pays nobody.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

abstract class StandInAd implements MediationBaseManager {
    static final String ECPM = "100.00";

    final AdSlot slot;
    final String requestId = UUID.randomUUID().toString();
    boolean shown, destroyed;

    StandInAd(AdSlot slot) {
        this.slot = slot;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }

    /** The plain placeholder every stand-in ad shows in place of a creative. */
    static View placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    /** Plays a full-screen ad once in the placeholder ad activity. */
    void play(Activity activity, Runnable started, Runnable completed, Runnable closed) {
        if (!isReady()) return;
        shown = true;
        Stub_Standard_Portrait_Activity.play(activity, new Stub_Standard_Portrait_Activity.Play() {
            @Override
            public void started() {
                started.run();
            }

            @Override
            public void completed() {
                completed.run();
            }

            @Override
            public void closed() {
                closed.run();
            }
        });
    }

    /** Each ad shows once, as in the SDK; after that (or destroy) it is no longer ready. */
    @Override
    public boolean isReady() {
        return !shown && !destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        return new MediationAdEcpmInfo("pangle", slot.codeId, ECPM, requestId);
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        return shown ? getBestEcpm() : null;
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        return Collections.singletonList(new MediationAdLoadInfo("pangle", slot.codeId, 0, null));
    }
}
