package com.dravator.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dravator.app.R;

/**
 * The three VIP plans (view_hy). A tap on a plan selects it and moves the selected frame there;
 * getSelect gives 0..2, the index RedemptionCodeFragment prices.
 */
public class HYSelectView extends LinearLayout {
    private final ImageView[] frames = new ImageView[3];
    private int select;

    public HYSelectView(Context context) {
        super(context);
        init(context);
    }

    public HYSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HYSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_hy, this);
        int[] plans = {R.id._RelativeLayout0, R.id._RelativeLayout1, R.id._RelativeLayout2};
        int[] selects = {R.id._ImageViewSelect0, R.id._ImageViewSelect1, R.id._ImageViewSelect2};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            frames[i] = findViewById(selects[i]);
            findViewById(plans[i]).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                }
            });
        }
        setSelect(0);
    }

    private void setSelect(int select) {
        this.select = select;
        for (int i = 0; i < frames.length; i++) {
            frames[i].setVisibility(i == select ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public int getSelect() {
        return select;
    }
}
