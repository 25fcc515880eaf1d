/*
 * Fills the model's width by height rectangle in the model's colour. draw combines the colour's
 * alpha, an opacity percentage and the caller's alpha, maps the four corners through the matrix
 * and draws them as a closed path. setValueCallback installs or clears colour and colour-filter
 * overrides that draw reads later. getBounds reports the rectangle transformed by the inherited
 * bounds matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.LPaint;

public final class FillContent extends BaseContent {
    @Nullable
    public AnimatableValue colorCallback;
    @Nullable
    public AnimatableValue colorFilterCallback;
    public final FillModel fillModel;
    /**
     * The scratch rect, points and path are reused on every call rather than allocated per draw.
     */
    public final RectF rect = new RectF();
    public final LPaint fillPaint = new LPaint();
    public final float[] points = new float[8];
    public final Path path = new Path();

    public FillContent(AnimatedDrawable animatedDrawable , FillModel fillModel) {
        super(animatedDrawable , fillModel);

        this.fillModel = fillModel;

        // Starts fully transparent; draw sets the real alpha before any drawing.
        fillPaint.setAlpha(0);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillModel.color);

    }


    @Override
    public final void draw(Canvas canvas , Matrix matrix , int alpha) {
        FillModel bgModel = fillModel;

        int colorAlpha = Color.alpha(bgModel.color);
        // Only the model colour's alpha is tested, so a fully transparent model colour skips
        // drawing even when a colour override is set.
        if (colorAlpha == 0) {
            return;
        }

        AnimatableValue callback = this.colorCallback;
        Integer colorIntegerValue = callback == null ? null : (Integer) callback.getValue();
        LPaint fillPaint = this.fillPaint;
        if (colorIntegerValue != null) {
            fillPaint.setColor(colorIntegerValue);
        } else {
            fillPaint.setColor(bgModel.color);
        }

        int value;
        AnimationOwner<Integer, Integer> opacity = AnimationDefaults.opacity;
        if (opacity == null) {
            // With no opacity animation, 100 means full opacity.
            value = 100;
        } else {
            value = opacity.getValue();
        }

        // Multiplies three fractions and rescales to 0..255: colour alpha 255, opacity 50 and
        // alpha 128 give about 1 × 0.5 × 0.502 × 255 = 64.
        int color = (int) (colorAlpha / 255f * value / 100f * (alpha / 255f) * 255f);

        fillPaint.setAlpha(color);
        AnimatableValue colorFilterCallback = this.colorFilterCallback;
        if (colorFilterCallback != null) {
            fillPaint.setColorFilter((ColorFilter) colorFilterCallback.getValue());
        }

        // The result is truncated, so very small products become 0 and nothing is drawn.
        if (color > 0) {
            float[] points = this.points;
            points[0] = 0;
            points[1] = 0;
            points[2] = bgModel.width;
            points[3] = 0;
            points[4] = bgModel.width;
            points[5] = bgModel.height;
            points[6] = 0;
            points[7] = bgModel.height;
            // Maps the corners in place, so under rotation or skew they form a general
            // quadrilateral, which is why a path is drawn rather than a rect.
            matrix.mapPoints(points);
            Path path = this.path;
            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
    }

    @Override
    public final void setValueCallback(@Nullable ValueCallbackHolder callback , Object property) {
        super.setValueCallback(callback , property);

        if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                this.colorFilterCallback = null;
            } else {
                this.colorFilterCallback = new AnimatableValue(callback, null);
            }
        } else if (property == Integer.valueOf(1)) {
            if (callback == null) {
                colorCallback = null;
                // Clearing the override restores the model's own colour on the paint.
                int value = fillModel.color;
                fillPaint.setColor(value);
            } else {
                colorCallback = new AnimatableValue(callback, null);
            }

        }
    }

    @Override
    public final void getBounds(RectF rect , Matrix matrix , boolean applyParents) {
        super.getBounds(rect , matrix , applyParents);
        RectF bounds = this.rect;
        FillModel bgModel = fillModel;
        bounds.set(0.0f, 0.0f, bgModel.width, bgModel.height);
        // Maps through the inherited boundsMatrix, not the matrix argument, and then copies the
        // result into the caller's rect.
        boundsMatrix.mapRect(bounds);
        rect.set(bounds);
    }
}
