package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the animation layers: holds the layer model, its animations, its matte (nextContent) and
 * parent (matteContent) layers, and passes progress, drawing and key-path lookups on.
 */
public abstract class BaseContent implements AnimationOwner.AnimationListener {
    public final AnimatedDrawable lottieDrawable;
    public final FillModel layerModel;
    public final Matrix boundsMatrix = new Matrix();
    public final List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();
    @Nullable
    public BaseContent nextContent;
    @Nullable
    public BaseContent matteContent;
    public boolean renderOutlines;

    public BaseContent(AnimatedDrawable lottieDrawable, FillModel layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
    }

    public void addAnimation(@Nullable KeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    // Values are read at draw time, so a change needs no cached state updated here.
    @Override
    public void onValueChanged() {
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        drawLayer(canvas, parentMatrix, parentAlpha);
    }

    // A plain layer draws nothing of its own.
    public void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
    }

    public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        String name = layerModel.name;
        if (!keyPath.matches(name, depth)) {
            return;
        }
        if (!"__container".equals(name)) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(name);
            if (keyPath.fullyResolvesTo(name, depth)) {
                accumulator.add(currentPartialKeyPath);
            }
        }
        if (keyPath.propagateToChildren(name, depth)) {
            resolveChildKeyPath(keyPath, depth + keyPath.incrementDepthBy(name, depth), accumulator, currentPartialKeyPath);
        }
    }

    public void resolveChildKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
    }

    public void setRenderOutlines(boolean enabled) {
        this.renderOutlines = enabled;
    }

    // The public entry for a value callback; layers override setValueCallback for their properties.
    public void addValueCallback(@Nullable ValueCallbackHolder holder, Object property) {
        setValueCallback(holder, property);
    }

    public void setValueCallback(@Nullable ValueCallbackHolder callback, Object property) {
    }

    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0f, 0f, 0f, 0f);
        boundsMatrix.set(parentMatrix);
    }
}
