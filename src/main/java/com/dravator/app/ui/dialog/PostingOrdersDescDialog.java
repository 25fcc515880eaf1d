/*
 * Forwards show calls to PostingOrdersDescS1Dialog and holds a dialog reference that
 * PostingOrdersDescDismissListener dismisses.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class PostingOrdersDescDialog {
    static Dialog dialog;

    public static void show(Context context) {
        PostingOrdersDescS1Dialog.show(context);
    }
}
