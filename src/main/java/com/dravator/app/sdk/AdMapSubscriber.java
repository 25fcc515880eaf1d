/*
 * Adapts a map into an RxJava FlowableOnSubscribe: on each subscription the stored map and that
 * subscriber's emitter are passed to APP_AD$1.updateShowAction.
 */
package com.dravator.app.sdk;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

public final class AdMapSubscriber implements FlowableOnSubscribe {

    public final Map adMap;

    public AdMapSubscriber(HashMap adMap) {
        this.adMap = adMap;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        APP_AD$1.updateShowAction(adMap, emitter);
    }
}
