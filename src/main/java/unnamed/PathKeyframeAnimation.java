/*
 * Yields path data for keyframes without blending between shapes: a value callback may supply the
 * value, and otherwise the keyframe's start or end path is returned as is.
 */
package unnamed;

import java.util.List;

public final class PathKeyframeAnimation extends BaseKeyframeAnimation<PathData> {
    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        ValueCallbackHolder<PathData> valueCallbackHolder = this.valueCallback;
        Object startValue = keyframe.startValue;
        PathData pathData;
        if (valueCallbackHolder != null) {
            Float endFrame = keyframe.endFrame;
            // A keyframe without an end frame is treated as running to Float.MAX_VALUE, and one
            // without an end value as holding its start value.
            float endFrameValue = endFrame == null ? Float.MAX_VALUE : endFrame.floatValue();
            PathData startData = (PathData) startValue;
            Object endValue = keyframe.endValue;
            PathData endData = endValue == null ? startData : (PathData) endValue;
            pathData = valueCallbackHolder.getValueInternal(keyframe.startFrame, endFrameValue, startData, endData, f, getInterpolatedProgress(), this.progress);
        } else {
            // no interpolation: the end value only once the keyframe is complete
            if (f == 1.0F) {
                Object endValue = keyframe.endValue;
                if (endValue != null) {
                    return (PathData) endValue;
                }
            }
            pathData = (PathData) startValue;
        }
        return pathData;
    }

    public PathKeyframeAnimation(List<Keyframe<PathData>> list) {
        super(list);
    }
}
