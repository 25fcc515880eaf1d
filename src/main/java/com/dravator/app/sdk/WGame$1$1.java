/*
 * Handles the outcome of the local fallback rewarded video player. On success it raises a
 * persisted counter by one (for example, 2 becomes 3) and sends the close report on an io thread.
 * WGame$1$1$1 then delivers that report's result on the main thread. On failure it reports a
 * verify failure to the listener that was passed into reward().
 */
package com.dravator.app.sdk;

import com.app.common.data.WCoreData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.ErrorCode;

class WGame$1$1 implements LRV.Listener {
    final WGame$1 adListener;

    public WGame$1$1(WGame$1 adListener) {
        this.adListener = adListener;
    }

    public void onSuccess() {
        WCoreData.get().saveInt("local_re_view_reward_count",
                WCoreData.get().getIntWithDefault("local_re_view_reward_count", 0) + 1);
        Flowable.create(new WGame$1$1$2(this), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WGame$1$1$1(this));
    }

    public void onFailure() {
        if (adListener.listener != null) {
            adListener.listener.onFailure(ErrorCode.AD_ERROR_REWARDED_VIDEO_VERIFY_FAILURE.error);
        }
    }
}
