/*
 * Consumer that decides from a fetched reward config whether to open the market-praise screen. It
 * gives up on a request error, a null config, an unset or false enabled flag, or a null or empty
 * content or reward list. For a coin reward it opens the screen with that reward's value and the
 * content, guarded by a stored flag, and success calls back through MainActivity$7$1.
 */
package com.dravator.app.ui.activity.main;

import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCMarketPraiseReward;
import com.dravator.app.graphql.gen.types.GCRewardContent;
import com.dravator.app.graphql.gen.types.GCRewardType;
import com.dravator.app.ui.activity.market_praise.MarketPraiseActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import unnamed.ValueHolder;

class MainActivity$7 implements Consumer<ValueHolder<GCMarketPraiseReward>> {
    final MainActivity this$0;

    public MainActivity$7(MainActivity this$) {
        this.this$0 = this$;
    }

    @Override
    public void accept(ValueHolder<GCMarketPraiseReward> range) {
        ValueHolder<GCMarketPraiseReward> valueHolder = range;
        if (valueHolder.parent != null) {
            return;
        }

        GCMarketPraiseReward reward = valueHolder.value;
        if (reward == null) {
            return;
        }

        // A null Boolean is treated like false instead of being unboxed, which would throw.
        Boolean enabled = reward.getEnabled();
        if (enabled == null) {
            return;
        }

        if (enabled == false) {
            return;
        }

        List<String> content = reward.getContent();
        if (content == null) {
            return;
        }

        if (content.size() <= 0) {
            return;
        }

        List<GCRewardContent> rewardContentList = reward.getReward();
        if (rewardContentList == null) {
            return;
        }

        if (rewardContentList.size() <= 0) {
            return;
        }

        for (GCRewardContent rewardContent : rewardContentList) {
            if (GCRewardType.COIN.name().equalsIgnoreCase(rewardContent.getRewardType())) {
                // The flag is set before the screen opens, so a second coin entry in the same
                // list, or a later call, finds it true and skips; the screen opens at most once
                // while the flag stays set.
                boolean showMarketPraise = AppData.get().getShowMarketPraise();
                if (!showMarketPraise) {
                    AppData.get().setShowMarketPraise(true);
                    MarketPraiseActivity.start(this$0, rewardContent.getRewardValue(), content, new MainActivity$7$1(this));
                }
            }
        }
    }
}
