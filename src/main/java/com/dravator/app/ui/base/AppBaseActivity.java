/*
 * Base activity for the app's screens. On creation it registers itself with WGameSdk as the
 * current context and looks up the optional ad container. It forwards pause and resume to
 * AnalyticsTracker and tints the status bar. Its showAd lets dialogs trigger an interstitial
 * through whichever activity instance they reach.
 */
package com.dravator.app.ui.base;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dravator.app.R;
import com.dravator.app.base.base.BaseAppCompatActivity;
import com.dravator.app.base.base.BaseViewModel;
import com.dravator.app.sdk.APP_AD;
import com.dravator.app.sdk.WGameSdk;

import unnamed.AnalyticsTracker;
import unnamed.InterstitialFullAd;
import unnamed.StatusBarHelper;
import unnamed.ActivityPauseManager;

public class AppBaseActivity<VM extends BaseViewModel> extends BaseAppCompatActivity<VM> {
    private static final String TAG = "AppBaseActivity";


    /**
     * 设置全屏，有的需要展示广告等，但需要有些需要false
     */
    @Override
    public boolean fullScreen() {
        return false;
    }

    private InterstitialFullAd _InterstitialAd;
    protected boolean resume;

    protected RelativeLayout _RelativeLayoutAd;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation overwrites the SDK context, so it refers to the most recently created
        // activity of this type.
        WGameSdk.get().setContext(this);
        // Null when the subclass layout has no view with this id.
        _RelativeLayoutAd = findViewById(R.id._RelativeLayoutAd);

    }

    @Override
    public void onPause() {
        super.onPause();

        ActivityPauseManager.getInstance();
        AnalyticsTracker.getInstance().onPause(this);

    }


    @Override
    public void onResume() {
        super.onResume();

        ActivityPauseManager.getInstance();
        AnalyticsTracker.getInstance().onResume(this);
    }

    @Override
    public void setStatusBar() {
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.main_1));
    }

    public void showAd(Class currentClass) {
        // The class argument plays no part here; the interstitial is shown with this activity as
        // its host.
        APP_AD.showInterstitialFullAd(this);

    }
}
