package com.dravator.sdk.local.reward_video;

import android.app.Dialog;

/**
 * The one leave dialog of the local rewarded video; static so repeated skip taps reuse it.
 */
public final class DialogHelper {
    public static Dialog dialog;

    /** What the dialog's buttons act on. */
    public interface DialogCallback {
    }
}
