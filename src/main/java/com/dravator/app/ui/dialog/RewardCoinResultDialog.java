/*
 * Groups the reward-result API. show forwards to RewardCoinResultS1Dialog, and Listener defines
 * the receive and cancel callbacks. The public static dialog field is what the receive and cancel
 * click listeners dismiss. The class also holds a private helper that animates a TextView from one
 * integer to another, and a factory for an endless shake animation.
 */
package com.dravator.app.ui.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

public class RewardCoinResultDialog {
    /**
     * Truncates both bounds to int and animates between them over time ms, writing a plus sign,
     * the current value and the currency label on every frame; for example a=0, b=50, time=500
     * shows +0 up to +50 within half a second.
     */
    private static void runFloat(double a, double b, long time,TextView currentPoint) {
        if(a == 0) {
            ValueAnimator animator = ValueAnimator.ofInt((int)a, (int)b);
            animator.setDuration(time);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    currentPoint.setText("+"+valueAnimator.getAnimatedValue().toString() + "游戏币");
                }
            });
            animator.start();
        } else {
            ValueAnimator animator = ValueAnimator.ofInt((int)a, (int)b);
            animator.setDuration(time);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    currentPoint.setText("+"+valueAnimator.getAnimatedValue().toString() + "游戏币");
                }
            });
            animator.start();
        }
    }

    /**
     * CycleInterpolator(3) drives the 0 to 4 degree span along a sine, so the view rocks about its
     * centre between -4 and +4 degrees three times per 1 s cycle, repeating until the animation is
     * cancelled.
     */
    public static Animation shakeAnimation() {
        RotateAnimation shake = new RotateAnimation(0f, 4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shake.setInterpolator(new CycleInterpolator(3));
        shake.setRepeatCount(Animation.INFINITE);
        shake.setDuration(1000);
        return shake;
    }

    /**
     * Read by RewardCoinResultReceiveListener and RewardCoinResultCancelListener to decide what to
     * dismiss.
     */
    public static Dialog dialog;

    public static void show(final Context context, final int term, final int rewardValue, final Listener listener) {
        RewardCoinResultS1Dialog.show(context, term, rewardValue, listener);
    }

    /**
     * onReceive gets the reward amount that was shown; onCancel is called after a dismissal
     * through a close control.
     */
    public interface Listener {
        void onReceive(int rewardValue);
        void onCancel();
    }
}
