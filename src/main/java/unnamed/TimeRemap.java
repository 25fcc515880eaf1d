package unnamed;

import java.util.List;

/**
 * An animatable float value given by keyframes (a time remap, a trim start/end/offset).
 */
public class TimeRemap {
    public final List<Keyframe<Float>> keyframes;

    public TimeRemap(List<Keyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }

    public FloatKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
