/*
 * Flowable source that calls the market-praise reward API on the subscribing thread and emits its
 * single result holder, errors included, for a consumer to check.
 */
package com.dravator.app.ui.activity.main;

import com.dravator.app.graphql.gen.types.GCRewardResult;
import com.dravator.app.sdk.gcapi.Api;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.List;

import unnamed.ValueHolder;

class MainActivity$12 implements FlowableOnSubscribe<ValueHolder<List<GCRewardResult>>> {
    final MainActivity this$0;

    public MainActivity$12(MainActivity this$) {
        this.this$0 = this$;
    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<ValueHolder<List<GCRewardResult>>> emitter) {
        Api api1 = Api.get();
        ValueHolder<List<GCRewardResult>> valueHolder = api1.createGCGameSkinMarketPraiseReward();

        // Only onNext is called, never onComplete, so a subscriber receives exactly one item and
        // no end signal.
        emitter
                .onNext(valueHolder);
    }
}
