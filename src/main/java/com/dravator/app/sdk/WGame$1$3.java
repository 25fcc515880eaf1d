/*
 * Delivers the server's answer to the close report of a normally played rewarded video. An error
 * in the holder goes to the pending reward listener's onFailure; otherwise the result's reward
 * goes to onSuccess. Both paths set the shared slot to null, so only the first outcome after
 * reward() filled the slot reaches that listener.
 */
package com.dravator.app.sdk;

import com.dravator.app.graphql.gen.types.WGameResult;
import com.dravator.app.graphql.gen.types.WRewardResult;

import io.reactivex.rxjava3.functions.Consumer;

import unnamed.ErrorException;
import unnamed.ValueHolder;

class WGame$1$3 implements Consumer<Object> {
    final WGame$1 adListener;

    public WGame$1$3(WGame$1 adListener) {
        this.adListener = adListener;
    }

    public void accept(final Object valueHolder) {
        ErrorException errorException = ((ValueHolder<WGameResult>) valueHolder).parent;
        if (errorException != null) {
            if (adListener.this$0.reward_listener[0] != null) {
                adListener.this$0.reward_listener[0].onFailure(errorException);
                adListener.this$0.reward_listener[0] = null;
            }
            return;
        }
        WGameResult result = ((ValueHolder<WGameResult>) valueHolder).value;
        if (adListener.this$0.reward_listener[0] != null) {
            WRewardResult rewardResult = result.getReward();
            adListener.this$0.reward_listener[0].onSuccess(rewardResult);
            adListener.this$0.reward_listener[0] = null;
        }
    }
}
