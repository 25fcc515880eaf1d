/*
 * Countdown consumer that re-enables the given close button when the emitted value reaches 0; any
 * other value leaves the button unchanged.
 */
package com.dravator.app.ui.dialog;

import android.widget.ImageView;

import io.reactivex.rxjava3.functions.Consumer;

class RewardCoinResultCloseEnabler implements Consumer<Integer> {
    final ImageView imageViewClose;

    public RewardCoinResultCloseEnabler(ImageView imageViewClose) {
        this.imageViewClose = imageViewClose;
    }

    @Override
    public void accept(Integer integer) {
        if (integer == 0) {
            imageViewClose.setEnabled(true);
        }
    }
}
