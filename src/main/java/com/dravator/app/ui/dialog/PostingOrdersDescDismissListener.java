/*
 * Click listener that dismisses whatever dialog PostingOrdersDescDialog.dialog references at click
 * time.
 */
package com.dravator.app.ui.dialog;

import android.view.View;

class PostingOrdersDescDismissListener implements View.OnClickListener {
    public PostingOrdersDescDismissListener() {
    }

    @Override
    public void onClick(View v) {
        PostingOrdersDescDialog.dialog.dismiss();
    }
}
