package com.dravator.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dravator.app.R;

/**
 * The exchange rules shown under the order list of the My tab (view_dhtj, static text).
 */
public class DHRuleView extends LinearLayout {

    public DHRuleView(Context context) {
        super(context);
        inflate(context, R.layout.view_dhtj, this);
    }

    public DHRuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_dhtj, this);
    }

    public DHRuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_dhtj, this);
    }
}
