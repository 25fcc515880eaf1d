/*
 * Animates a number counting up or down in a TextView over one second. Each setValue overload
 * lazily creates its shared static evaluator and starts a ValueAnimator whose update listener
 * recomputes the shown value from the animated fraction, the start and the end, then sets it as
 * text.
 */
package com.dravator.app.utils;

import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * Both evaluators are static and created only by the matching setValue overload, so the public
     * update methods need that overload to have run first or they meet a null evaluator.
     */
    private static IntEvaluator intEvaluator;
    private static FloatEvaluator floatEvaluator;

    /**
     * 数字动态动画显示
     * @param startValue
     * @param endValue
     * @param textView
     * @param valueAnimator
     */
    private static void updateIntText(int startValue, int endValue, TextView textView, ValueAnimator valueAnimator) {
        final float percent = valueAnimator.getAnimatedFraction();
        // The animator's own animated value is not read; for example start 0, end 200 and fraction
        // 0.25 give 50, since IntEvaluator truncates start plus fraction times the difference.
        int currentValue = intEvaluator.evaluate(percent, startValue, endValue);
        if(textView != null) {
            textView.setText(String.valueOf(currentValue));
        }
    }
    public static void onIntValueUpdate(int startValue, int endValue, TextView textView, ValueAnimator valueAnimator) {
        updateIntText(startValue, endValue, textView, valueAnimator);
    }
    private static void updateFloatText(float startValue, float endValue, TextView textView, ValueAnimator valueAnimator) {
        final float percent = valueAnimator.getAnimatedFraction();
        float currentValue = floatEvaluator.evaluate(percent, startValue, endValue);
        String str = DF.F_2.format(currentValue);
        if(textView != null) {
            textView.setText(str);
        }
    }
    /**
     * 开始动态动画显示
     * @param startValue
     * @param endValue
     * @param textView
     */
    public static void setValue(TextView textView, int startValue, int endValue) {
        if(intEvaluator == null) {
            intEvaluator = new IntEvaluator();
        }
        // Each call builds a new independent animator; nothing here cancels one still running on
        // the same view, so two can write to that view in turn.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat((float)startValue, (float)endValue);
        valueAnimator.addUpdateListener(animation -> onIntValueUpdate(startValue, endValue, textView, animation));
        valueAnimator.setDuration(1000);
        valueAnimator.start();
    }
    public static void onFloatValueUpdate(float startValue, float endValue, TextView textView, ValueAnimator valueAnimator) {
        updateFloatText(startValue, endValue, textView, valueAnimator);
    }
    public static void setValue(TextView textView, float startValue, float endValue) {
        if(floatEvaluator == null) {
            floatEvaluator = new FloatEvaluator();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        valueAnimator.addUpdateListener(animation -> onFloatValueUpdate(startValue, endValue, textView, animation));
        valueAnimator.setDuration(1000);
        valueAnimator.start();
    }
}
