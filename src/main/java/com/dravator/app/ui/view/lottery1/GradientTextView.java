/*
 * Text view that paints its text with a linear gradient, horizontal or vertical, in two or three
 * colours, and can load a typeface from the app's assets by name. initAttrs reads the colours,
 * direction and typeface name from XML attributes. onLayout then builds the gradient from the
 * laid-out width or height and puts it on the text paint. setTypefaceName swaps the font at
 * runtime.
 */
package com.dravator.app.ui.view.lottery1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.app.R;

public class GradientTextView extends AppCompatTextView {
    /**
     * Gradient colours; a middleColor of 0 means no middle stop, so a fully transparent black
     * middle colour cannot be used.
     */
    public int fromColor;
    public int toColor;
    public int middleColor;
    /**
     * True for a left-to-right gradient, false for top-to-bottom.
     */
    public boolean orientation;// 方向
    /**
     * Asset font name without folder or extension; setTypefaceName loads fonts/<name>.ttf.
     */
    public String font = "";
    public Context context;

    public String getTypefaceName() {
        return font;
    }

    public GradientTextView(Context mContext) {
        super(mContext);
        this.context = mContext;
        if (font != null && !"".equals(font)) {
            Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + font + ".ttf");
            this.setTypeface(mTypeface);
        }
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
    }
    public GradientTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initAttrs(context, attrs);
    }

    /**
     * 初始化自定义属性
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        // Any orientation value other than the string "2", including a missing attribute, gives a
        // horizontal gradient.
        orientation = !String.valueOf(2).equals(a.getString(R.styleable.GradientTextView_orientation));
        // A missing fromColor defaults to fully transparent white; a missing toColor or
        // middleColor defaults to 0.
        fromColor = a.getColor(R.styleable.GradientTextView_fromColor, 0x00FFFFFF);
        toColor = a.getColor(R.styleable.GradientTextView_toColor, 0);
        middleColor = a.getColor(R.styleable.GradientTextView_middleColor, 0);
        a.recycle();

        // Typeface name from the typefaceName attribute
        int n = attrs.getAttributeResourceValue(null, "typefaceName", 0);
        if (0 != n) {
            font = context.getResources().getString(n);
        } else {
            font = attrs.getAttributeValue(null, "typefaceName");
        }
        if (font != null && !"".equals(font)) {
        }
    }

    /**
     * 在布局尺寸发生变化后进行渐变色设置
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilt only when the bounds change, because the gradient spans the current width or
        // height.
        if (changed) {
            if (orientation) {
                if (middleColor == 0) {
                    TextPaint mTextPaint = getPaint();
                    LinearGradient mLinearGradient = new LinearGradient(0, 0, getWidth(), 0, fromColor, toColor,
                            Shader.TileMode.REPEAT);
                    mTextPaint.setShader(mLinearGradient);
                } else {
                    TextPaint mTextPaint = getPaint();
                    // Three stops at 0, 0.5 and 1, so the middle colour falls exactly halfway
                    // across the width.
                    LinearGradient mLinearGradient = new LinearGradient(0, 0, getWidth(), 0, new int[]{fromColor, middleColor, toColor},
                            new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
                    mTextPaint.setShader(mLinearGradient);
                }
            } else {
                if (middleColor == 0) {
                    TextPaint mTextPaint = getPaint();
                    LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, getHeight(), fromColor, toColor,
                            Shader.TileMode.REPEAT);
                    mTextPaint.setShader(mLinearGradient);
                } else {
                    TextPaint mTextPaint = getPaint();
                    // With stops at 0.2, 0.8 and 1 under CLAMP, a 100px-tall view keeps fromColor
                    // for rows 0 to 20, blends to middleColor at row 80, and reaches toColor only
                    // at row 100.
                    LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, getHeight(), new int[]{fromColor, middleColor, toColor},
                            new float[]{0.2f, 0.8f, 1f}, Shader.TileMode.CLAMP);
                    mTextPaint.setShader(mLinearGradient);
                }
            }

        }
    }

    public void setTypefaceName(String name) {
        // Updated before loading, so getTypefaceName returns the new name.
        font = name;
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
        this.setTypeface(mTypeface);
        System.gc();
    }
}
