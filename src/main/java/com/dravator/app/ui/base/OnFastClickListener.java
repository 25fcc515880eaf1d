/*
 * Click listener base that forwards to onViewClick only for non-null views whose id passes
 * FastClickUtil's 1000 ms same-id check.
 */
package com.dravator.app.ui.base;

import android.view.View;

public abstract class OnFastClickListener implements View.OnClickListener {
    public OnFastClickListener() {
    }

    @Override
    public void onClick(View v) {
        if (v != null && !FastClickUtil.isFastClick(v.getId())) {
            this.onViewClick(v);
        }

    }

    public abstract void onViewClick(View view);
}
