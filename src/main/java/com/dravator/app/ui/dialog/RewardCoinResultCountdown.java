/*
 * Flowable source that emits 3, 2, 1, 0 and sleeps one second after each value, so a subscriber
 * sees a countdown that spans about four seconds.
 */
package com.dravator.app.ui.dialog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

class RewardCoinResultCountdown implements FlowableOnSubscribe<Integer> {
    public RewardCoinResultCountdown() {
    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<Integer> emitter) throws InterruptedException {
        for (int seconds = 3; seconds >= 0; -- seconds) {
            emitter.onNext(seconds);
            Thread.sleep(1000);
        }
    }
}
