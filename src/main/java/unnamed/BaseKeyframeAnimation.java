package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A keyframe animation: the keyframe the progress falls in gives the value, by the subclass's getValue.
 * Keyframe frames are read on the progress scale (0 to 1).
 */
public abstract class BaseKeyframeAnimation<T> extends KeyframeAnimation<T, T> {
    public final Keyframes<T> keyframes;

    public BaseKeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        this.keyframes = new Keyframes<>(keyframes == null ? Collections.<Keyframe<T>>emptyList() : keyframes);
    }

    public abstract Object getValue(Keyframe<T> keyframe, float keyframeProgress);

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        return (T) getValue(keyframes.getCurrentKeyframe(), getInterpolatedProgress());
    }

    // How far the progress is through the current keyframe, 0 to 1.
    public float getLinearProgress() {
        Keyframe<T> keyframe = keyframes.getCurrentKeyframe();
        if (keyframe == null || keyframe.endFrame == null || keyframe.endFrame <= keyframe.startFrame) {
            return 0f;
        }
        float p = (progress - keyframe.startFrame) / (keyframe.endFrame - keyframe.startFrame);
        return Math.max(0f, Math.min(1f, p));
    }

    // Keyframes here carry no interpolator, so the interpolated progress is the linear one.
    public float getInterpolatedProgress() {
        return getLinearProgress();
    }

    /** The keyframes in order; the current one is the last that starts at or before the progress. */
    public final class Keyframes<V> {
        private final List<? extends Keyframe<V>> list;

        Keyframes(List<? extends Keyframe<V>> list) {
            this.list = list;
        }

        public Keyframe<V> getCurrentKeyframe() {
            Keyframe<V> current = list.isEmpty() ? null : list.get(0);
            for (int i = 1; i < list.size(); i++) {
                if (list.get(i).startFrame <= progress) {
                    current = list.get(i);
                }
            }
            return current;
        }
    }
}
