/*
 * Runs on the main thread after the watchdog delay and reports a load failure only if the ad never
 * reached onShow.
 */
package com.dravator.app.sdk;

import unnamed.ErrorCode;

class WGame$1$2$1 implements Runnable {
    final WGame$1$2 timeoutTask;

    public WGame$1$2$1(WGame$1$2 timeoutTask) {
        this.timeoutTask = timeoutTask;

    }

    public void run() {
        if (!timeoutTask.adListener.show) {
            timeoutTask.adListener.listener.onFailure(ErrorCode.AD_ERROR_LOAD_FAILURE.error);
        }
    }
}
