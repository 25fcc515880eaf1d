/*
 * Watchdog started by onCache: it waits 15 seconds, then posts the show check to the main thread
 * if a listener exists. An interrupt ends it without reporting anything.
 */
package com.dravator.app.sdk;

import com.dravator.app.sdk.ad.wcache.AppThreadPoolUtils;

class WGame$1$2 implements Runnable {
    final WGame$1 adListener;

    public WGame$1$2(WGame$1 adListener) {
        this.adListener = adListener;
    }

    public void run() {
        try {
            Thread.sleep(15000);
            if (adListener.listener != null) {
                AppThreadPoolUtils.getInstance().runOnMainThread(new WGame$1$2$1(this));
            }
        } catch (InterruptedException e) {
        }
    }
}
