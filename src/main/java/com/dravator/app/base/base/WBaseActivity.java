/*
 * Minimal activity base that sets getLayoutId's layout and calls initView when the id is nonzero,
 * and keeps a resume flag that is true only between onResume and the next onPause or onStop.
 * onResume also reports to ResumeTracker, while onStop calls ActivityPauseManager's onPause with
 * this activity and clears the shared WCoreData flag.
 */
package com.dravator.app.base.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.common.data.WCoreData;

import unnamed.AnalyticsTracker;
import unnamed.ResumeTracker;
import unnamed.ActivityPauseManager;

public class WBaseActivity extends AppCompatActivity {

    private boolean resume;

    public int getLayoutId() {
        return 0;
    }

    public void initView() {

    }

    public boolean isResume() {
        return resume;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            initView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resume = true;
        ResumeTracker.trackResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        resume = false;

        AnalyticsTracker.getInstance();
        ActivityPauseManager.getInstance().onPause(this);
        WCoreData.get().flag = false;
    }

}
