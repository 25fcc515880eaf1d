/*
 * Fetches the client config on the subscribing thread, which is io in SplashActivity, and emits
 * the returned holder as a single item; consumers read a failure from the holder's parent field.
 */
package com.prironia.pflbs.app.activity.splash;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import unnamed.ValueHolder;
import unnamed.WCoreApiManager;

public final class ClientConfigSource implements FlowableOnSubscribe<ValueHolder<String>> {
    @Override
    public final void subscribe(@NonNull FlowableEmitter<ValueHolder<String>> downstream) {
        ValueHolder<String> holder = WCoreApiManager.getInstance().getConfig();
        downstream.onNext(holder);
    }
}
