/*
 * Base fragment that reports its pause and resume to AnalyticsTracker on behalf of its host
 * activity, in the same way AppBaseActivity does.
 */
package com.dravator.app.ui.base;

import com.dravator.app.base.base.BaseFragment;
import com.dravator.app.base.base.BaseViewModel;

import unnamed.AnalyticsTracker;
import unnamed.ActivityPauseManager;

public class AppBaseFragment<VM extends BaseViewModel> extends BaseFragment<VM> {

    @Override
    public void onPause() {
        super.onPause();

        ActivityPauseManager.getInstance();
        // getActivity() returns null while the fragment is detached, so the tracker can receive
        // null here.
        AnalyticsTracker.getInstance().onPause(getActivity());

    }


    @Override
    public void onResume() {
        super.onResume();
        ActivityPauseManager.getInstance();
        AnalyticsTracker.getInstance().onResume(getActivity());

    }
}
