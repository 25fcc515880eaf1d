/*
 * Background timer that sleeps 15 seconds on its own thread. If the reward call had a listener, it
 * then posts the shown-check to the main thread; an interrupt ends it silently.
 */
package com.dravator.app.sdk;

import com.dravator.app.sdk.ad.wcache.AppThreadPoolUtils;

class WGameSdk$2$2 implements Runnable {
    final WGameSdk$2 adListener;

    public WGameSdk$2$2(WGameSdk$2 adListenerVar) {
        this.adListener = adListenerVar;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(15000);
            if (adListener.listener != null) {
                AppThreadPoolUtils.getInstance().runOnMainThread(new WGameSdk$2$2$1(this));
            }
        } catch (InterruptedException ex) {
        }
    }
}
