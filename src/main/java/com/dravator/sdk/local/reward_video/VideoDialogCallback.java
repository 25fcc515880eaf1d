package com.dravator.sdk.local.reward_video;

/**
 * The leave-dialog callback of an ADVideoActivity: its buttons reach the activity through owner.
 */
public final class VideoDialogCallback implements DialogHelper.DialogCallback {
    /** The skip action that opened the dialog. */
    public final Owner owner;

    public VideoDialogCallback(ADVideoActivity activity) {
        this.owner = new Owner(activity);
    }

    public static final class Owner {
        public final ADVideoActivity activity;

        Owner(ADVideoActivity activity) {
            this.activity = activity;
        }
    }
}
