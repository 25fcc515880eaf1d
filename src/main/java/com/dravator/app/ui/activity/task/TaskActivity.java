/*
 * Screen that only supplies its layout resource to the base activity.
 */
package com.dravator.app.ui.activity.task;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;

public class TaskActivity extends AppBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }
}
