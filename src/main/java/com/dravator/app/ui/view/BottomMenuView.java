/*
 * Four-tab bar whose tabs each have a container and an icon. Taps on either go to onClick, which
 * marks that tab's icon selected through setSelect and then reports the index 0–3 to the optional
 * Listener. setSelect can also be called on its own to change the highlight without telling the
 * listener. The third tab is hidden when the stored "channel_id" is "20001" or "30001".
 */
package com.dravator.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dravator.app.R;
import com.app.common.data.WCoreData;

public class BottomMenuView extends LinearLayout implements View.OnClickListener {
    private RelativeLayout _RelativeLayout0;
    private RelativeLayout _RelativeLayout1;
    private RelativeLayout _RelativeLayout2;
    private RelativeLayout _RelativeLayout3;

    private ImageView _ImageView0;
    private ImageView _ImageView1;
    private ImageView _ImageView2;
    private ImageView _ImageView3;

    /**
     * May stay null; every report is guarded, and taps then only move the highlight.
     */
    private Listener listener;

    public BottomMenuView(Context context) {
        super(context);
        init(context);
    }

    public BottomMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates the tab layout straight into this LinearLayout, so the lookups below find the
        // children on this view.
        inflate(context, R.layout.view_bottom_menu_view, this);
        _RelativeLayout0 = (RelativeLayout) findViewById(R.id._RelativeLayout0);
        _RelativeLayout1 = (RelativeLayout) findViewById(R.id._RelativeLayout1);
        _RelativeLayout2 = (RelativeLayout) findViewById(R.id._RelativeLayout2);
        _RelativeLayout3 = (RelativeLayout) findViewById(R.id._RelativeLayout3);

        _ImageView0 = findViewById(R.id._ImageView0);
        _ImageView1 = findViewById(R.id._ImageView1);
        _ImageView2 = findViewById(R.id._ImageView2);
        _ImageView3 = findViewById(R.id._ImageView3);

        _RelativeLayout0.setOnClickListener(this);
        _RelativeLayout1.setOnClickListener(this);
        _RelativeLayout2.setOnClickListener(this);
        _RelativeLayout3.setOnClickListener(this);

        // Icons get the same listener as their containers, so a tap that lands on the icon itself
        // still selects the tab.
        _ImageView0.setOnClickListener(this);
        _ImageView1.setOnClickListener(this);
        _ImageView2.setOnClickListener(this);
        _ImageView3.setOnClickListener(this);

        // Consume long presses on the first tab
        OnLongClickListener longClickListener = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        };
        // A true return marks the long press as handled, so releasing after a long press on the
        // first tab does not also fire onClick.
        _ImageView0.setOnLongClickListener(longClickListener);
        _RelativeLayout0.setOnLongClickListener(longClickListener);

        // equals is called on the literal, so a null channel_id just fails to match and the tab
        // stays visible.
        if ("20001".equals(WCoreData.get().getString("channel_id"))) {
            _RelativeLayout2.setVisibility(GONE);
        }
        if ("30001".equals(WCoreData.get().getString("channel_id"))) {
            _RelativeLayout2.setVisibility(GONE);
        }
    }

    /**
     * Clears all four icons so that exactly one, or none, is selected after setSelect.
     */
    private void reset() {
        _ImageView0.setSelected(false);
        _ImageView1.setSelected(false);
        _ImageView2.setSelected(false);
        _ImageView3.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // A container and its icon map to the same index; for example, a tap on _ImageView2 acts
        // exactly like a tap on _RelativeLayout2.
        if (v.getId() == R.id._RelativeLayout0 || v.getId() == R.id._ImageView0) {
            setSelect(0);
            if (listener != null) {
                listener.onSelect(0);
            }
        } else if (v.getId() == R.id._RelativeLayout1 || v.getId() == R.id._ImageView1) {
            setSelect(1);
            if (listener != null) {
                listener.onSelect(1);
            }
        } else if (v.getId() == R.id._RelativeLayout2 || v.getId() == R.id._ImageView2) {
            setSelect(2);
            if (listener != null) {
                listener.onSelect(2);
            }
        } else if (v.getId() == R.id._RelativeLayout3 || v.getId() == R.id._ImageView3) {
            setSelect(3);
            if (listener != null) {
                listener.onSelect(3);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped tab's index, 0 to 3, after the highlight has already moved.
     */
    public interface Listener {
        void onSelect(int index);
    }

    /**
     * Indexes outside 0–3 fall through after reset, so setSelect(4) leaves no tab highlighted.
     * This method never calls the listener.
     */
    public void setSelect(int index) {
        reset();
        if (index == 0) {
            _ImageView0.setSelected(true);
        } else if (index == 1) {
            _ImageView1.setSelected(true);
        } else if (index == 2) {
            _ImageView2.setSelected(true);
        } else if (index == 3) {
            _ImageView3.setSelected(true);
        }
    }
}
