/*
 * Main-thread check, run 15 seconds after the ad was cached, that reports a load failure if onShow
 * never marked the ad as shown.
 */
package com.dravator.app.sdk;

import unnamed.ErrorCode;

class WGameSdk$2$2$1 implements Runnable {
    final WGameSdk$2$2 task;

    public WGameSdk$2$2$1(WGameSdk$2$2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!task.adListener.show) {
            task.adListener.listener.onFailure(ErrorCode.AD_ERROR_LOAD_FAILURE.error);
        }
    }
}
