/*
 * Dismisses the shared DialogHelper dialog and, when a callback was given, restarts the owning
 * activity's video instead of finishing the activity.
 */
package com.dravator.sdk.local.reward_video;

import android.view.View;

public final class ContinueClickListener implements View.OnClickListener {
    public final DialogHelper.DialogCallback dialogRef;

    public ContinueClickListener(VideoDialogCallback dialog) {
        this.dialogRef = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper.dialog.dismiss();
        // With a null callback only the dialog is dismissed.
        if (dialogRef != null) {
            VideoDialogCallback videoDialogCallback = (VideoDialogCallback) dialogRef;
            videoDialogCallback.owner.activity.leaving = false;
            videoDialogCallback.owner.activity.videoView.start();
        }
    }
}
