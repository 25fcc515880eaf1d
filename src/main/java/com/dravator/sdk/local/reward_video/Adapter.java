/*
 * Connects the LRV interface to the local video screen, passing the listener through a static
 * field.
 */
package com.dravator.sdk.local.reward_video;

import android.app.Activity;
import android.content.Intent;

import com.dravator.app.sdk.LRV;

/**
 * 激励视频适配
 */

public class Adapter implements LRV.ILRV {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void show(Activity activity, LRV.Listener listener) {
        // Stored before launch so the new screen can pay it.
        ADVideoActivity.rewardListener = listener;
        activity.startActivity(new Intent(activity, ADVideoActivity.class));
    }

}
