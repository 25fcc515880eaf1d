/*
 * Runs the client update query on the subscribing thread, which is io in checkUpdate, and emits
 * the returned holder as one item for UpdateCheckConsumer, which reads either an error or the
 * update data from it.
 */
package com.prironia.pflbs.app.activity.splash;

import com.dravator.app.graphql.gen.types.GCClientUpdate;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import unnamed.CoreApi;
import unnamed.ValueHolder;

public final class UpdateInfoSource implements FlowableOnSubscribe<ValueHolder<GCClientUpdate>> {
    @Override
    public final void subscribe(@NonNull FlowableEmitter<ValueHolder<GCClientUpdate>> downstream) {
            ValueHolder<GCClientUpdate> holder = CoreApi.getInstance().fetchClientUpdate();
            downstream.onNext(holder);
    }
}
