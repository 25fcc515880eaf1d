/*
 * Screen that supplies the activity_my_honor layout to its base class and adds no behavior of its
 * own.
 */
package com.dravator.app.ui.activity.my_honor;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;

public class MyHonorActivity extends AppBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_honor;
    }
}
