/*
 * Shows one text line built from the prestige total returned by AppData.get().getPrestige(), using
 * the activity_test_data layout.
 */
package com.dravator.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.base.AppBaseActivity;

public class TestDataActivity extends AppBaseActivity {
    private TextView _TextViewData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _TextViewData = (TextView) findViewById(R.id._TextViewData);

        StringBuffer sb = new StringBuffer();

        // The prestige value is turned into text by string concatenation, so its toString form
        // follows the label.
        sb.append("总声望:" + AppData.get().getPrestige());

        _TextViewData.setText(sb.toString());

    }
}
