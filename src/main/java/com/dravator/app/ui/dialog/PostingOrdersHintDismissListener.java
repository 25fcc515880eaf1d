/*
 * Click listener that dismisses whatever dialog PostingOrdersHintDialog.dialog references at click
 * time.
 */
package com.dravator.app.ui.dialog;

import android.view.View;

class PostingOrdersHintDismissListener implements View.OnClickListener {
    public PostingOrdersHintDismissListener() {
    }

    @Override
    public void onClick(View v) {
        PostingOrdersHintDialog.dialog.dismiss();
    }
}
