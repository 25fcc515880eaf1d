package com.dravator.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.app.R;

/**
 * The order tabs of the My tab (view_my_menu). A tap selects the tab (its image's selected state)
 * and reports the index to the listener; setNum puts a count on a tab's badge.
 */
public class MyMenuView extends LinearLayout {
    private final ImageView[] images = new ImageView[4];
    private Listener listener;

    public MyMenuView(Context context) {
        super(context);
        init(context);
    }

    public MyMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_my_menu, this);
        int[] tabs = {R.id._RelativeLayout0, R.id._RelativeLayout1, R.id._RelativeLayout2, R.id._RelativeLayout3};
        int[] icons = {R.id._ImageView0, R.id._ImageView1, R.id._ImageView2, R.id._ImageView3};
        for (int i = 0; i < 4; i++) {
            final int index = i;
            images[i] = findViewById(icons[i]);
            findViewById(tabs[i]).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                    if (listener != null) {
                        listener.onSelect(index);
                    }
                }
            });
        }
        setSelect(0);
        setNum(0, 0);
    }

    private void setSelect(int select) {
        for (int i = 0; i < images.length; i++) {
            images[i].setSelected(i == select);
        }
    }

    /** Shows num on the badge of tab index (only the first tab has one); no badge at 0. */
    public void setNum(int index, int num) {
        TextView badge = index == 0 ? (TextView) findViewById(R.id._TextViewNum0) : null;
        if (badge != null) {
            badge.setText(String.valueOf(num));
            badge.setVisibility(num > 0 ? VISIBLE : GONE);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onSelect(int position);
    }
}
