package unnamed;

/**
 * Supplies a value in place of an animation's own; this one answers a fixed value.
 */
public class ValueCallbackHolder<T> {
    protected T value;

    public ValueCallbackHolder(T value) {
        this.value = value;
    }

    public T getValueInternal(float startFrame, float endFrame, T startValue, T endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return value;
    }
}
