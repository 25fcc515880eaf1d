package unnamed;

/**
 * An animation whose value comes only from its value callback (or the default value without one).
 */
public class AnimatableValue<A> extends KeyframeAnimation<A, A> {
    private final A defaultValue;

    public AnimatableValue(ValueCallbackHolder<A> valueCallback, A defaultValue) {
        this.valueCallback = valueCallback;
        this.defaultValue = defaultValue;
    }

    @Override
    public A getValue() {
        ValueCallbackHolder<A> callback = valueCallback;
        return callback == null ? defaultValue
                : callback.getValueInternal(0f, 0f, defaultValue, defaultValue, progress, progress, progress);
    }
}
