/*
 * Flowable source that, on each subscription, passes its stored parameter map and that
 * subscriber's emitter to APP_AD$1.updateCloseAction.
 */
package com.dravator.app.sdk;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

public final class AdParamsSubscriber implements FlowableOnSubscribe {
    /**
     * Keeps the caller's map itself, not a copy, so changes made to it before subscribing are
     * visible.
     */
    public final Map params;

    public AdParamsSubscriber(HashMap hashMap) {
        this.params = hashMap;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        APP_AD$1.updateCloseAction(this.params, emitter);
    }
}
