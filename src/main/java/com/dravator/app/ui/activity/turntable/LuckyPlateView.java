package com.dravator.app.ui.activity.turntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A prize wheel: one sector per title, each with its image, turned by startRotating(index) until the
 * sector at index sits under the pointer at the top; the listener then gets that index.
 */
public class LuckyPlateView extends View {
    private static final int[] SECTOR_COLORS = {0xFFFFC14D, 0xFFFF7A45};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<String> itemTextStrList = new ArrayList<>();
    private List<Bitmap> itemBitmapList = new ArrayList<>();
    private OnRotatingStopListener onRotatingStopListener;
    private float rotation;
    private boolean rotating;

    public LuckyPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItemTextStrList(List<String> itemTextStrList) {
        this.itemTextStrList = itemTextStrList;
        invalidate();
    }

    public void setItemBitmapList(List<Bitmap> itemBitmapList) {
        this.itemBitmapList = itemBitmapList;
        invalidate();
    }

    public void setOnRotatingStopListener(OnRotatingStopListener listener) {
        this.onRotatingStopListener = listener;
    }

    /**
     * Turns five full rounds plus what brings sector index to the top; a tap while turning is ignored.
     */
    public void startRotating(final int index) {
        int count = itemTextStrList.size();
        if (rotating || count == 0) {
            return;
        }
        rotating = true;
        float sweep = 360f / count;
        // Sector i spans [i * sweep, (i + 1) * sweep) from the top, clockwise, before rotation.
        float target = 360f * 5 + (360f - (index + 0.5f) * sweep);
        ValueAnimator animator = ValueAnimator.ofFloat(rotation % 360f, target);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            rotation = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotating = false;
                if (onRotatingStopListener != null) {
                    onRotatingStopListener.onStop(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemTextStrList.size();
        if (count == 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / count;
        paint.setTextSize(radius / 8f);
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        for (int i = 0; i < count; i++) {
            paint.setColor(SECTOR_COLORS[i % 2]);
            // Canvas angles start at 3 o'clock; -90 puts sector 0 at the top.
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
            canvas.save();
            canvas.rotate((i + 0.5f) * sweep, cx, cy);
            paint.setColor(Color.WHITE);
            canvas.drawText(itemTextStrList.get(i), cx, cy - radius * 0.75f, paint);
            if (i < itemBitmapList.size() && itemBitmapList.get(i) != null) {
                float half = radius / 6f;
                RectF dst = new RectF(cx - half, cy - radius * 0.6f, cx + half, cy - radius * 0.6f + 2 * half);
                canvas.drawBitmap(itemBitmapList.get(i), null, dst, null);
            }
            canvas.restore();
        }
        canvas.restore();
    }

    public interface OnRotatingStopListener {
        void onStop(int index);
    }
}
