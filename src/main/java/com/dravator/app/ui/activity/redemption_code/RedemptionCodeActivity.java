/*
 * A screen that only supplies its layout and a transparent status bar with dark icons; it binds no
 * views and ignores clicks.
 */
package com.dravator.app.ui.activity.redemption_code;

import android.view.View;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;

import unnamed.StatusBarHelper;

public class RedemptionCodeActivity extends AppBaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_redemption_code;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // These run after the base setup, so they have the last say on the status bar.
        StatusBarHelper.setTransparentStatusBar(this);
        StatusBarHelper.setStatusBarDarkIcons(this);
    }
}
