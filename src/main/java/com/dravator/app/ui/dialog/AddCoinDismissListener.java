/*
 * Click listener that closes AddCoinDialog's shared dialog if it is set and showing, and otherwise
 * does nothing.
 */
package com.dravator.app.ui.dialog;

import android.view.View;

class AddCoinDismissListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (AddCoinDialog.dialog != null && AddCoinDialog.dialog.isShowing()) {
            AddCoinDialog.dialog.dismiss();
        }
    }

    public AddCoinDismissListener() {
    }
}
