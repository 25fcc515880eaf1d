/*
 * Listener that, when the praise screen reports success, asks the outer main activity to claim the
 * praise reward.
 */
package com.dravator.app.ui.activity.main;

import com.dravator.app.ui.activity.market_praise.MarketPraiseActivity;

class MainActivity$7$1 implements MarketPraiseActivity.Listener {
    final MainActivity$7 this$1;

    public MainActivity$7$1(MainActivity$7 this$) {
        this.this$1 = this$;
    }

    @Override
    public void onSuccess() {
        this$1.this$0.rewardMarketPraise();
    }
}
