/*
 * Draws eight gradient-filled circles on a ring centred in the view, each with an optional bitmap,
 * and animates them around the ring, into the centre and back out. onSizeChanged works out the
 * ring from the view size and sets each circle's position in mPoints. startAnim builds one
 * animator chain per circle; their update listeners write new coordinates into mPoints and request
 * a redraw, and onDraw paints whatever mPoints holds. The paths come from mViewW and mViewH, so
 * startAnim needs a view that has already been laid out. When the last circle starts its trip back
 * outward, the registered OnBigGouletteAnimEndListener is told.
 */
package com.dravator.app.ui.view.lottery1;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class BigRouletteView extends View {
    //渐变
    private int color1 = Color.parseColor("#fabb72");
    /**
     * color2 strokes each circle's outline, and color3 to color4 is the top-to-bottom fill
     * gradient; color1 fills only when linearMatrix is null.
     */
    private int color2 = Color.parseColor("#ffd86e");
    private int color3 = Color.parseColor("#fccb94");
    private int color4 = Color.parseColor("#fabb72");

    public int mViewW;
    public int mViewH;
    /**
     * Gap in pixels between the view's left or right edge and the ring, so the ring radius is
     * mViewW/2 minus this; at density 3, 42dp is 126px, giving a 1080px-wide view a 414px ring.
     */
    public int mRadiusOffest = dip2px(42);
    /**
     * Diameter of each circle; onDraw uses half of it as the radius, e.g. 64dp is 192px at density
     * 3, so the radius is 96px.
     */
    public int mRadiusCircle = dip2px(64);
    public int mIconSize = dip2px(32);
    public int mCircleNum = 8;
    /**
     * Angular gap between circles: 360/8 = 45 degrees, so circle i's arc starts at 45*i degrees.
     */
    public int mCircleSpacing = 360 / mCircleNum;
    /**
     * Sweep of each arc in degrees, one short of a full turn, so an arc ends one degree before its
     * start angle.
     */
    public int mCircleMoveDistance = 359;
    public int mArcDuration = 2000;
    public int mLineDuration = 1000;

    /**
     * Current centre of each circle; the animators overwrite the rows in place through getPosTan,
     * and onDraw and drawImages read them.
     */
    public float[][] mPoints = new float[mCircleNum][2];
    /**
     * Start points for the line animations; onSizeChanged makes each row the same array object as
     * the matching row of mPoints, so it follows every move of that circle.
     */
    public float[][] mDrawPoints = new float[mCircleNum][2];

    /**
     * Bitmaps drawn on the circles, matched to circles by index.
     */
    public List<Bitmap> mImgUrls = new ArrayList<>();


    /**
     * Only its size is used here: drawImages skips index i unless this list also has an entry at
     * i.
     */
    public List<String> mAttributes = new ArrayList<>();

    /**
     * Converts dp to pixels by screen density, rounding to the nearest pixel; the field
     * initializers call it after the View constructor has run, so resources are available.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    public Paint mPaint = new Paint();
    /**
     * One shared vertical gradient spanning a circle's diameter around the origin; onDraw moves it
     * onto each circle through linearMatrix.
     */
    public LinearGradient linearGradients;
    public Matrix linearMatrix = new Matrix();

    public BigRouletteView(Context context) {
        this(context, null);
    }

    public BigRouletteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigRouletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < mPoints.length; i++) {
            // Fill style is set again on each pass because the outline step below leaves the paint
            // in STROKE.
            mPaint.setStyle(Paint.Style.FILL);

            if (linearMatrix != null) {
                // Translating the local matrix puts the gradient, defined around (0,0), over this
                // circle, so every circle gets the same top-to-bottom shading.
                linearMatrix.setTranslate(mPoints[i][0], mPoints[i][1]);
                linearGradients.setLocalMatrix(linearMatrix);
                mPaint.setShader(linearGradients);          //设置shader
            } else {
                mPaint.setColor(color1);
            }
            canvas.drawCircle(mPoints[i][0], mPoints[i][1], mRadiusCircle / 2, mPaint);
            // The shader is cleared so the outline is drawn in plain color2.
            mPaint.setShader(null);

            mPaint.setColor(color2);
            mPaint.setStrokeWidth(3);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(mPoints[i][0], mPoints[i][1], mRadiusCircle / 2, mPaint);
        }

        // Images are drawn after all circles so they sit on top.
        drawImages(canvas);
    }

    public void setmImgUrls(List<Bitmap> list) {
        mImgUrls.clear();
        mImgUrls.addAll(list);
        // Redraws at once so the new bitmaps appear.
        invalidate();
    }


    /**
     * Does not request a redraw; new entries show on the next draw.
     */
    public void setAttributes(List<String> list) {
        mAttributes.clear();
        mAttributes.addAll(list);
    }


    private void drawImages(Canvas canvas) {
        Bitmap bitmap = null;
        for (int i = 0; i < mPoints.length; i++) {
            // An image is drawn only when both lists reach index i; e.g. with 8 bitmaps and 5
            // attributes, circles 5 to 7 stay empty.
            if (mImgUrls.size() <= i || mAttributes.size() <= i) {
                continue;
            }

            bitmap = mImgUrls.get(i);
            if (bitmap != null) {
                // The image is shown at 87.5% of the bitmap's size, e.g. 64x64 becomes 56x56, and
                // is offset by half that size so it is centred on the circle.
                int w = (int) (0.875 * bitmap.getWidth());
                int h = (int) (0.875 * bitmap.getHeight());
                float cx = mPoints[i][0] - w / 2;
                float cy = mPoints[i][1] - h / 2;

                // A scaled copy is made on every draw.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, false);
                canvas.drawBitmap(scaled, cx, cy, null);
            }
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Stored for the path builders in the animator factories.
        mViewW = w;
        mViewH = h;

        Path path = null;
        PathMeasure pm = null;
        float length = 0;

        //一条条弧
        for (int i = 0; i < mPoints.length; i++) {
            //圆的转圈
            path = new Path();
            // The ring's bounding square is centred in the view with half-side mViewW/2 -
            // mRadiusOffest on both axes, so the ring stays round even when the height differs
            // from the width.
            path.addArc(new RectF(mViewW / 2 - (mViewW / 2 - mRadiusOffest),
                    mViewH / 2 - (mViewW / 2 - mRadiusOffest),
                    mViewW / 2 + (mViewW / 2 - mRadiusOffest),
                    mViewH / 2 + (mViewW / 2 - mRadiusOffest)), mCircleSpacing * i, mCircleMoveDistance);
            pm = new PathMeasure(path, false);
            length = pm.getLength();

            // This animator is never started; its initial value serves only as the distance along
            // the arc, placing circle i at its arc's start point, 45*i degrees clockwise from the
            // right.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, length);
            pm.getPosTan((float) valueAnimator.getAnimatedValue(), mPoints[i], null);
            // Shares the row array rather than copying it, so later writes to mPoints[i] also show
            // up here.
            mDrawPoints[i] = mPoints[i];

            // Built only once, since its span depends on mRadiusCircle and not on the view size.
            if (this.linearGradients == null) {
                this.linearGradients = new LinearGradient(0, -mRadiusCircle / 2, 0, mRadiusCircle / 2,
                        new int[]{color3, color4}, null, Shader.TileMode.CLAMP);
            }
        }
    }

    public void startAnim(Animator.AnimatorListener listener) {
        // Each circle gets its own chain; all eight start together and run in lockstep for
        // 2000+2000+1000+1000 = 6000 ms.
        for (int index = 0; index < mPoints.length; index++) {
            AnimatorSet animatorSet = new AnimatorSet();
            // Two passes round the same arc, first speeding up and then slowing down, then a
            // straight run to the centre and back. The line animators are built here, before
            // anything moves, so their paths use each circle's position at the moment startAnim is
            // called.
            animatorSet.playSequentially(
                    getArcVA((float) mCircleSpacing * index, new AccelerateInterpolator(), index),
                    getArcVA((float) mCircleSpacing * index, new DecelerateInterpolator(), index),
                    getLineInVA(index),
                    getLineOutVA(index)
            );

            // Only the last chain gets the caller's listener; the chains share durations, so it
            // stands for the whole group.
            if (index == mPoints.length-1) {
                animatorSet.addListener(listener);
            }
            animatorSet.start();
        }
    }

    private ValueAnimator getArcVA(float startAngle, TimeInterpolator timeInterpolator, final int index) {
        Path path = new Path();
        path.addArc(new RectF(mViewW / 2 - (mViewW / 2 - mRadiusOffest),
                mViewH / 2 - (mViewW / 2 - mRadiusOffest),
                mViewW / 2 + (mViewW / 2 - mRadiusOffest),
                mViewH / 2 + (mViewW / 2 - mRadiusOffest)), startAngle, mCircleMoveDistance);

        //测量出path的总长度，因为动画是对长度数值的改变，最终都会转换为坐标
        final PathMeasure pm = new PathMeasure(path, false);
        // The animator works on distance along the path; e.g. a 414px ring with a 359-degree sweep
        // is about 2594px long.
        float length = pm.getLength();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, length);
        valueAnimator.setDuration(mArcDuration);
        valueAnimator.setInterpolator(timeInterpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Writes the point straight into this circle's row, which onDraw reads on the
                // redraw that follows.
                pm.getPosTan((float) animation.getAnimatedValue(), mPoints[index], null);

                postInvalidate();
            }
        });
        return valueAnimator;
    }

    private ValueAnimator getLineInVA(final int index) {
        Path path = new Path();
        // The start point is read when the animator is built, not when it runs.
        path.moveTo(mDrawPoints[index][0], mDrawPoints[index][1]);
        path.lineTo(mViewW / 2, mViewH / 2);
        //测量出path的总长度，因为动画是对长度数值的改变，最终都会转换为坐标
        final PathMeasure pm = new PathMeasure(path, false);
        final float length = pm.getLength();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, length);
        valueAnimator.setDuration(mLineDuration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pm.getPosTan((float) animation.getAnimatedValue(), mPoints[index], null);

                postInvalidate();
            }
        });
        return valueAnimator;
    }

    private ValueAnimator getLineOutVA(final int index) {

        Path path = new Path();
        path.moveTo(mViewW / 2, mViewH / 2);
        // Ends at the same point the inward line started from, returning the circle to where it
        // was when startAnim was called.
        path.lineTo(mDrawPoints[index][0], mDrawPoints[index][1]);
        //测量出path的总长度，因为动画是对长度数值的改变，最终都会转换为坐标
        final PathMeasure pm = new PathMeasure(path, false);
        final float length = pm.getLength();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, length);
        valueAnimator.setDuration(mLineDuration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        
        valueAnimator.addUpdateListener(animation -> {

            pm.getPosTan((float) animation.getAnimatedValue(), mPoints[index], null);

            postInvalidate();
        });

        // Index 7 is the last circle while mCircleNum is 8; only this circle's outward line
        // triggers animatorListener.
        if (index == 7) {
            valueAnimator.addListener(animatorListener);
        }
        return valueAnimator;

    }

    public interface OnBigGouletteAnimEndListener{

        void onAnimEnd();
    }

    /**
     * Optional callback; it may be null, and then nothing is notified.
     */
    public OnBigGouletteAnimEndListener onBigGouletteAnimEndListener;

    public OnBigGouletteAnimEndListener getOnLuckPanAnimEndListener() {
        return onBigGouletteAnimEndListener;
    }

    public void setOnBigGouletteEndListener(OnBigGouletteAnimEndListener listener) {
        this.onBigGouletteAnimEndListener = listener;
    }

    /**
     * Calls onAnimEnd when the last circle's outward line starts, 5000 ms into the chain, as the
     * circles leave the centre; the end, cancel and repeat callbacks do nothing.
     */
    public Animator.AnimatorListener animatorListener  = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            if(onBigGouletteAnimEndListener!=null){
                onBigGouletteAnimEndListener.onAnimEnd();
            }

        }

        @Override
        public void onAnimationEnd(Animator animation) {


        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

}
