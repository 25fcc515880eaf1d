/*
 * Shows a short, centered toast built from a custom reward-hint layout. The work is posted to the
 * main thread, so callers on any thread can use it. When text is given, it goes into the layout's
 * text view.
 */
package com.dravator.app.sdk;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.common.data.WCoreData;
import com.dravator.sdk.base.R;

import com.dravator.app.utils.AppThreadPoolUtils;

public class RewardHintToast {

    public static void show(String rewardText) {
        AppThreadPoolUtils.getInstance();
        // Shows the reward hint toast on the main thread
        AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Inflated with no parent view, using the context held by WCoreData rather than an
                // activity.
                View view = LayoutInflater
                        .from(WCoreData.get().getContext())
                        .inflate(R.layout.w_app_toast_reward_hint, null);
                Toast toast = new Toast(WCoreData.get().getContext());
                // Hook is applied before any settings or show, so it covers the whole lifetime of
                // this toast.
                SafeToast.hook(toast);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();

                // Text is set after show(), which still appears because the toast displays this
                // same view object. A null rewardText leaves the layout's default text.
                if (rewardText != null) {
                    TextView mTextViewContent = view.findViewById(R.id._TextViewContent);
                    if (mTextViewContent != null) {
                        mTextViewContent.setText(rewardText + "");
                    }
                }
            }
        });
    }
}
