package unnamed;

import androidx.annotation.Nullable;

/**
 * One keyframe: the values at its start and end and the frames it spans (endFrame null = open end).
 */
public class Keyframe<T> {
    @Nullable
    public final T startValue;
    @Nullable
    public T endValue;
    public final float startFrame;
    @Nullable
    public Float endFrame;
    // -3.9876458E06F marks a float value not yet unboxed.
    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;

    public Keyframe(@Nullable T startValue, @Nullable T endValue, float startFrame, @Nullable Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
