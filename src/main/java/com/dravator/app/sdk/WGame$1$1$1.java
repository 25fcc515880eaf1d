/*
 * Delivers the result of the close report for a locally played rewarded video to the pending
 * reward listener held in WGame's one-element slot. An error in the holder goes to onFailure;
 * otherwise the result's reward goes to onSuccess. In both cases the slot is set to null, so later
 * callbacks report nothing.
 */
package com.dravator.app.sdk;

import com.dravator.app.graphql.gen.types.WGameResult;

import io.reactivex.rxjava3.functions.Consumer;

import unnamed.ErrorException;
import unnamed.ValueHolder;

class WGame$1$1$1 implements Consumer<Object> {
    final WGame$1$1 localListener;

    public WGame$1$1$1(WGame$1$1 localListener) {
        this.localListener = localListener;
    }

    public void accept(final Object valueHolder) {
        // parent carries the error, and value is read only when parent is null.
        ErrorException errorException = ((ValueHolder<WGameResult>) valueHolder).parent;
        if (errorException != null) {
            if (localListener.adListener.this$0.reward_listener[0] != null) {
                localListener.adListener.this$0.reward_listener[0].onFailure(errorException);
                localListener.adListener.this$0.reward_listener[0] = null;
            }
            return;
        }
        WGameResult result = ((ValueHolder<WGameResult>) valueHolder).value;
        if (localListener.adListener.this$0.reward_listener[0] != null) {
            localListener.adListener.this$0.reward_listener[0].onSuccess(result.getReward());
            localListener.adListener.this$0.reward_listener[0] = null;
        }
    }
}
