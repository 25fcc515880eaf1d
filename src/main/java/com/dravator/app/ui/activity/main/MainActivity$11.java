/*
 * Main-thread consumer for a reward-claim result: on success it shows a reward dialog on the main
 * activity for each coin entry in the list. A request error or an empty list ends it silently, and
 * entries of other reward types are skipped.
 */
package com.dravator.app.ui.activity.main;

import com.dravator.app.graphql.gen.types.GCRewardResult;
import com.dravator.app.graphql.gen.types.GCRewardType;
import com.dravator.app.ui.dialog.RewardDialog;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import unnamed.ValueHolder;

    class MainActivity$11 implements Consumer<ValueHolder<List<GCRewardResult>>> {
        final MainActivity this$0;

        public MainActivity$11(MainActivity this$) {
            this.this$0 = this$;
        }

        @Override
        public void accept(ValueHolder<List<GCRewardResult>> range) {
            ValueHolder<List<GCRewardResult>> valueHolder = range;
            // A non-null parent marks a failed request, so value is never read in that case.
            if (valueHolder.parent != null) {
                return;
            }

            List<GCRewardResult> rewardResult = valueHolder.value;
            if (rewardResult.size() <= 0) {
                return;
            }

            for (GCRewardResult result : rewardResult) {
                // The type comparison ignores case, so "coin" and "COIN" both match; two coin
                // entries would open two dialogs.
                if (GCRewardType.COIN.name().equalsIgnoreCase(result.getRewardType())) {
                    Integer reward = Integer.valueOf(result.getRewardValue());
                    RewardDialog.show(this$0, reward);
                }
            }
        }
    }
