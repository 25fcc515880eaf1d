/*
 * Renders a precomposition as a group of child layers. The constructor turns each child layer
 * model into a concrete layer by its type ordinal and pairs matte layers with the layer that
 * follows them. It then links each layer to the layer whose id equals its parentId. Draw,
 * progress, bounds, outline and key-path calls are forwarded to the children, with alpha, clipping
 * and time remapping applied at the group level. Child progress is derived from the remap
 * animation or from the layer's start frame and time stretch.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositionLayer extends BaseContent {

	/**
	 * Top-level children in model order. A layer consumed as another layer's matte is stored in
	 * that layer's nextContent and is not kept in this list.
	 */
	public final ArrayList layers = new ArrayList<>();
	/**
	 * Scratch rect that getBounds reuses for each child.
	 */
	public final RectF clipRect;
	public final RectF layerRect;
	public final Paint paint;
	public boolean clipToCompositionBounds = true;
	/**
	 * The last progress passed in, before remapping or stretching.
	 */
	public float progress;
	@Nullable public KeyframeAnimation<Float, Float> timeRemapAnimation;

	public CompositionLayer(AnimatedDrawable lottieDrawable, FillModel layerModel, List<FillModel> layerModels, ShapeLayer composition) {
		super(lottieDrawable, layerModel);

		this.clipRect = new RectF();
		this.layerRect = new RectF();
		this.paint = new Paint();
		TimeRemap timeRemap = layerModel.timeRemap;
		if (timeRemap != null) {
			KeyframeAnimation<Float, Float> createAnimation = timeRemap.createAnimation();
			this.timeRemapAnimation = createAnimation;
			addAnimation(createAnimation);
			this.timeRemapAnimation.addUpdateListener(this);
		} else {
			this.timeRemapAnimation = null;
		}
		// Keyed by layer id, so the second loop can resolve parent ids.
		LongSparseArray<BaseContent> layerMap = new LongSparseArray<>(composition.layerModels.size());
		// A layer whose matte type is 1 or 2 takes the next created layer as its matte
		BaseContent mattedLayer = null;
		// Walking backwards and inserting at index 0 keeps the list in model order. With models
		// [A, B(matte 1)], B is added first and marked. A then becomes B.nextContent, so the list
		// is [B].
		for (int i = layerModels.size() - 1; i >= 0; i--) {
			FillModel layerModel2 = layerModels.get(i);
			BaseContent layer;
			switch (layerModel2.layerType.ordinal()) {
				case 0:
					layer = new CompositionLayer(lottieDrawable, layerModel2, composition.precomps.get(layerModel2.refId), composition);
					break;
				case 1:
					layer = new FillContent(lottieDrawable, layerModel2);
					break;
				case 2:
					layer = new ImageLayer(lottieDrawable, layerModel2);
					break;
				case 3:
					layer = new NullLayer(lottieDrawable, layerModel2);
					break;
				case 4:
					layer = new ShapeContentLayer(composition, lottieDrawable, this, layerModel2);
					break;
				case 5:
					layer = new TextLayer(lottieDrawable, layerModel2);
					break;
				default:
					Logger.warning("Unknown layer type " + layerModel2.layerType);
					layer = null;
					break;
			}
			if (layer != null) {
				layerMap.put(layer.layerModel.id, layer);
				if (mattedLayer != null) {
					mattedLayer.nextContent = layer;
					mattedLayer = null;
				} else {
					this.layers.add(0, layer);
					int ordinal = layerModel2.matteType.ordinal();
					if (ordinal == 1 || ordinal == 2) {
						mattedLayer = layer;
					}
				}
			}
		}
		// Each layer whose parentId matches a known id gets that layer in matteContent. A missing
		// id leaves the field unchanged.
		for (int i3 = 0; i3 < layerMap.size(); i3++) {
			BaseContent layer2 = (BaseContent) layerMap.get((long) layerMap.keyAt(i3));
			if (layer2 != null) {
				BaseContent layer3 = (BaseContent) layerMap.get((long) layer2.layerModel.parentId);
				if (layer3 != null) {
					layer2.matteContent = layer3;
				}
			}
		}
	}

	@Override
	public final void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
		RectF rectF = this.layerRect;
		FillModel fillModel = this.layerModel;
		// layerRect becomes the layer's width × height box, mapped to canvas space.
		rectF.set(0.0f, 0.0f, fillModel.width, fillModel.height);
		matrix.mapRect(rectF);
		// Alpha is applied once to an offscreen layer when merge paths are on, there is more than
		// one child, and alpha is not opaque. Children then draw at 255, so overlapping children
		// are not faded twice.
		boolean applyAlpha = this.lottieDrawable.enableMergePaths && this.layers.size() > 1 && parentAlpha != 255;
		if (applyAlpha) {
			Paint paint = this.paint;
			paint.setAlpha(parentAlpha);
			Utils.saveLayerCompat(canvas, rectF, paint);
		} else {
			canvas.save();
		}
		if (applyAlpha) {
			parentAlpha = 255;
		}
		for (int size = this.layers.size() - 1; size >= 0; size--) {
			BaseContent layer = (BaseContent) this.layers.get(size);
			// The container layer skips clipping when clipToCompositionBounds is false. Otherwise
			// an empty rect draws without clipping, and a clip that leaves nothing visible skips
			// the child.
			if (this.clipToCompositionBounds || !"__container".equals(this.layerModel.name) ? (rectF.isEmpty() || canvas.clipRect(rectF)) : true) {
				layer.draw(canvas, matrix, parentAlpha);
			}
		}
		// Balances either save() or saveLayer above.
		canvas.restore();
	}

	@Override
	public final void resolveChildKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
		for (int i = 0; i < this.layers.size(); i++) {
			((BaseContent) this.layers.get(i)).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
		}
	}

	@Override
	public final void setRenderOutlines(boolean enabled) {
		super.setRenderOutlines(enabled);
		Iterator it = this.layers.iterator();
		while (it.hasNext()) {
			((BaseContent) it.next()).setRenderOutlines(enabled);
		}
	}

	@Override
	public final void addValueCallback(@Nullable ValueCallbackHolder holder, Object obj) {
		super.addValueCallback(holder, obj);
		// A null holder clears the callback on the existing remap animation. A non-null holder
		// replaces the animation with one driven by the callback and registers it.
		if (obj == LottieProperty.TIME_REMAP) {
			if (holder == null) {
				KeyframeAnimation<Float, Float> animation = this.timeRemapAnimation;
				if (animation != null) {
					animation.setValueCallback(null);
					return;
				}
				return;
			}
			AnimatableValue callbackAnimation = new AnimatableValue(holder, null);
			this.timeRemapAnimation = callbackAnimation;
			callbackAnimation.addUpdateListener(this);
			addAnimation(this.timeRemapAnimation);
		}
	}

	@Override
	public final void setProgress(@FloatRange(from = 0.0d, to = 1.0d) float progress2) {
		this.progress = progress2;
		super.setProgress(progress2);
		if (this.timeRemapAnimation != null) {
			ShapeLayer composition = this.lottieDrawable.composition;
			// The remap value times the frame rate gives a frame, which is normalised over the
			// drawable's frame span. For example, 2 × 30 fps − 0 over 0..90 gives 60/90.01 ≈
			// 0.667. The +0.01 keeps a zero span from dividing by zero.
			progress2 = ((this.timeRemapAnimation.getValue().floatValue() * this.layerModel.composition.frameRate) - this.layerModel.composition.startFrame) / ((composition.endFrame - composition.startFrame) + 0.01f);
		}
		if (this.timeRemapAnimation == null) {
			FillModel fillModel = this.layerModel;
			// Without remapping, the start frame is shifted out. For example, startFrame 30 over a
			// 0..120 span turns 0.5 into 0.25.
			progress2 -= fillModel.startFrame / (fillModel.composition.endFrame - fillModel.composition.startFrame);
		}
		// A stretch of 2 turns 0.25 into 0.125. A stretch of zero and the container layer are left
		// unscaled.
		if (this.layerModel.timeStretch != 0.0f && !"__container".equals(this.layerModel.name)) {
			progress2 /= this.layerModel.timeStretch;
		}
		for (int size = this.layers.size() - 1; size >= 0; size--) {
			((BaseContent) this.layers.get(size)).setProgress(progress2);
		}
	}

	@Override
	public final void getBounds(RectF outBounds, Matrix transform, boolean applyParents) {
		super.getBounds(outBounds, transform, applyParents);
		for (int size = this.layers.size() - 1; size >= 0; size--) {
			// The rect is reset per child. RectF.union ignores an empty rect, so a child with no
			// bounds does not grow outBounds.
			this.clipRect.set(0.0f, 0.0f, 0.0f, 0.0f);
			((BaseContent) this.layers.get(size)).getBounds(this.clipRect, this.boundsMatrix, true);
			outBounds.union(this.clipRect);
		}
	}
}
