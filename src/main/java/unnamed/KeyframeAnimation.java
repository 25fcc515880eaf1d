package unnamed;

import androidx.annotation.Nullable;

/**
 * An animation driven by a progress from 0 to 1; a value callback may override its values.
 */
public abstract class KeyframeAnimation<K, A> extends AnimationOwner<K, A> {
    @Nullable
    public ValueCallbackHolder<A> valueCallback;
    public float progress;

    public void setValueCallback(@Nullable ValueCallbackHolder<A> valueCallback) {
        this.valueCallback = valueCallback;
        notifyListeners();
    }

    public void setProgress(float progress) {
        if (progress != this.progress) {
            this.progress = progress;
            notifyListeners();
        }
    }
}
