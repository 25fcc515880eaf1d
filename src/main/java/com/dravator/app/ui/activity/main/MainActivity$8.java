/*
 * Flowable source that fetches the market-praise reward config on the subscribing thread and emits
 * the holder once, whether it carries a value or an error.
 */
package com.dravator.app.ui.activity.main;

import com.dravator.app.graphql.gen.types.GCMarketPraiseReward;
import com.dravator.app.sdk.gcapi.Api;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import unnamed.ValueHolder;

class MainActivity$8 implements FlowableOnSubscribe<ValueHolder<GCMarketPraiseReward>> {
    final MainActivity this$0;

    public MainActivity$8(MainActivity this$) {
        this.this$0 = this$;
    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<ValueHolder<GCMarketPraiseReward>> emitter) {
        Api api1 = Api.get();
        ValueHolder<GCMarketPraiseReward> valueHolder = api1.getGCGameSkinMarketPraiseReward();

        // No onComplete follows, so the stream delivers this one item and stays open.
        emitter
                .onNext(valueHolder);
    }
}
