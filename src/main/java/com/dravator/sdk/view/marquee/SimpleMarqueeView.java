package com.dravator.sdk.view.marquee;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.res.ResourcesCompat;

import com.dravator.app.R;

import java.util.List;

import unnamed.MarqueeFactory;

/**
 * Text marquee: shows one line of its factory's data at a time and flips to the next one every
 * mvInterval ms, sliding in from the side mvDirection names. Styled by the MarqueeViewStyle attrs.
 */
public class SimpleMarqueeView extends ViewFlipper {
    private int interval = 3000;
    private int animDuration = 1000;
    private int direction = 0;
    private int textColor = 0xFF000000;
    private float textSize = -1;
    private boolean singleLine = true;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    private Typeface font;
    private MarqueeFactory<?> factory;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle);
        interval = a.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        animDuration = a.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        direction = a.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction);
        textColor = a.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        textSize = a.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
        singleLine = a.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, singleLine);
        int g = a.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0);
        gravity = (g == 1 ? Gravity.CENTER_HORIZONTAL : g == 2 ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL;
        int fontRes = a.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0);
        if (fontRes != 0) {
            font = ResourcesCompat.getFont(context, fontRes);
        }
        a.recycle();
        setFlipInterval(interval);
        setInAnimation(slide(true));
        setOutAnimation(slide(false));
    }

    public void setMarqueeFactory(MarqueeFactory<?> factory) {
        this.factory = factory;
        factory.attach(this);
        refresh();
    }

    /** Rebuilds one line per data item; called again by the factory when its data changes. */
    public void refresh() {
        if (factory == null) {
            return;
        }
        removeAllViews();
        List<TextView> views = factory.createViews(getContext());
        for (TextView tv : views) {
            tv.setTextColor(textColor);
            if (textSize > 0) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            tv.setSingleLine(singleLine);
            tv.setGravity(gravity);
            if (font != null) {
                tv.setTypeface(font);
            }
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    // The line enters from the side mvDirection names and the old one leaves on the opposite side.
    private Animation slide(boolean in) {
        float from = in ? 1f : 0f;
        float to = in ? 0f : -1f;
        boolean vertical = direction == 0 || direction == 1;
        boolean reverse = direction == 1 || direction == 3;
        if (reverse) {
            from = -from;
            to = -to;
        }
        int rel = Animation.RELATIVE_TO_SELF;
        Animation anim = vertical
                ? new TranslateAnimation(rel, 0, rel, 0, rel, from, rel, to)
                : new TranslateAnimation(rel, from, rel, to, rel, 0, rel, 0);
        anim.setDuration(animDuration);
        return anim;
    }
}
