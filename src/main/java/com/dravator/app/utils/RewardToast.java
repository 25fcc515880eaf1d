/*
 * Shows a short, centered toast with a custom layout that displays a reward amount converted by
 * DF.getShowAmount.
 */
package com.dravator.app.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravator.app.R;
import com.dravator.app.WApplication;
import com.dravator.app.graphql.gen.types.GCRewardResult;
import com.dravator.app.sdk.SafeToast;

import com.dravator.app.utils.AppThreadPoolUtils;

public class RewardToast {
    public static void show(GCRewardResult reward) {
        AppThreadPoolUtils.getInstance();
        // 在主线程中显示
        AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflater = LayoutInflater.from(WApplication.get());
                View view = inflater.inflate(R.layout.toast_reward, null);

                Toast toast = new Toast(WApplication.get());
                SafeToast.hook(toast);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();

                reward.getRewardType();
                String value = reward.getRewardValue();

                ImageView imageView = view.findViewById(R.id._ImageViewRewardType);
                TextView valueView = view.findViewById(R.id._TextViewRewardValue);

                // The reward value must parse as an int, so "15000" shows "+1.5元". Null or
                // non-numeric text throws NumberFormatException inside the posted runnable.
                valueView.setText("+" + DF.getShowAmount(Integer.valueOf(value)) + "元");
            }
        });
    }
}
