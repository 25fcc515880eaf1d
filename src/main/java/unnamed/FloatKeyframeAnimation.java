/*
 * Produces float values for a keyframe animation by linear interpolation between each keyframe's
 * start and end values, unless a registered value callback supplies its own value.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public final class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float> {
    // not meant to be used; always fails
    public FloatKeyframeAnimation() {
        super(null);
        throw null;
    }

    public final float getCurrentValue() {
        // Takes the current keyframe and its interpolated progress from the base class, so the
        // value follows whatever progress was last set.
        return getFloatValue(this.keyframes.getCurrentKeyframe(), getInterpolatedProgress());
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        return Float.valueOf(getFloatValue(keyframe, f));
    }

    /**
     * Both keyframe values must be present; a callback result wins over interpolation, and a null
     * callback result falls through to the default path.
     */
    public final float getFloatValue(Keyframe<Float> keyframe, float f) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallbackHolder<Float> valueCallbackHolder = this.valueCallback;
        if (valueCallbackHolder != null) {
            float endFrame = keyframe.endFrame;
            Float f2 = valueCallbackHolder.getValueInternal(keyframe.startFrame, endFrame, keyframe.startValue, keyframe.endValue, f, getLinearProgress(), this.progress);
            if (f2 != null) {
                return f2;
            }
        }
        // -3.9876458E06F marks a cached float that has not been filled in yet
        if (keyframe.startValueFloat == -3.9876458E06F) {
            keyframe.startValueFloat = keyframe.startValue;
        }
        // After the first call both cached floats hold the keyframe's values, so later calls skip
        // the unboxing.
        float startValueFloat = keyframe.startValueFloat;
        if (keyframe.endValueFloat == -3.9876458E06F) {
            keyframe.endValueFloat = keyframe.endValue.floatValue();
        }
        // Linear blend: start 10, end 20 and f 0.25 give 10 + 0.25 × (20 − 10) = 12.5.
        return MiscUtils.lerp(startValueFloat, keyframe.endValueFloat, f);
    }

    public FloatKeyframeAnimation(List<Keyframe<Float>> list) {
        super(list);
    }
}
