/*
 * Screen that only inflates the leaderboard layout; it is registered as a click listener, but its
 * click handler does nothing.
 */
package com.dravator.app.ui.activity.leaderboard;

import android.view.View;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;

public class LeaderboardActivity extends AppBaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_leaderboard;
    }

    @Override
    public void onClick(View v) {

    }
}
