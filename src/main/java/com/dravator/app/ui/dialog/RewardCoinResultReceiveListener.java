/*
 * Click handler that dismisses RewardCoinResultDialog.dialog if it is showing, then passes the
 * stored reward amount to the optional Listener's onReceive. The amount is fixed when the handler
 * is built.
 */
package com.dravator.app.ui.dialog;

import android.view.View;

import com.dravator.app.ui.base.OnFastClickListener;

class RewardCoinResultReceiveListener extends OnFastClickListener {
    final RewardCoinResultDialog.Listener listener;
    final int rewardValue;

    public RewardCoinResultReceiveListener(RewardCoinResultDialog.Listener listener, int rewardValue) {
        this.listener = listener;
        this.rewardValue = rewardValue;
    }

    @Override
    public void onViewClick(View v) {
        if (RewardCoinResultDialog.dialog != null && RewardCoinResultDialog.dialog.isShowing())
            RewardCoinResultDialog.dialog.dismiss();
        if (listener != null)
            listener.onReceive(rewardValue);
    }
}
