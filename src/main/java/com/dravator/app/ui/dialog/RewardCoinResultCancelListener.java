/*
 * Click handler that first dismisses RewardCoinResultDialog.dialog if it is showing, then calls
 * onCancel on the optional Listener. The callback fires even when no dialog is open.
 */
package com.dravator.app.ui.dialog;

import android.view.View;

import com.dravator.app.ui.base.OnFastClickListener;

class RewardCoinResultCancelListener extends OnFastClickListener {
    final RewardCoinResultDialog.Listener listener;

    public RewardCoinResultCancelListener(RewardCoinResultDialog.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewClick(View v) {
        if (RewardCoinResultDialog.dialog != null && RewardCoinResultDialog.dialog.isShowing())
            RewardCoinResultDialog.dialog.dismiss();
        if (listener != null)
            listener.onCancel();
    }
}
