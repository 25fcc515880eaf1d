/*
 * Dismisses the shared DialogHelper dialog and, when a callback was given, finishes the owning
 * video activity and reports the reward as failed.
 */
package com.dravator.sdk.local.reward_video;

import android.view.View;

import com.dravator.app.sdk.LRV;

public final class CancelClickListener implements View.OnClickListener {
    public final DialogHelper.DialogCallback dialogRef;

    public CancelClickListener(VideoDialogCallback dialog) {
        this.dialogRef = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper.dialog.dismiss();
        if (dialogRef != null) {
            // The constructor only accepts a VideoDialogCallback, so this cast cannot fail.
            VideoDialogCallback videoDialogCallback = (VideoDialogCallback) dialogRef;
            videoDialogCallback.owner.activity.leaving = false;
            videoDialogCallback.owner.activity.finish();
            LRV.Listener rewardListener = ADVideoActivity.rewardListener;
            if (rewardListener != null) {
                rewardListener.onFailure();
                // Clearing the static field after onFailure means this listener gets at most one
                // result through it.
                ADVideoActivity.rewardListener = null;
            }
        }
    }

}
