package unnamed;

import android.webkit.ValueCallback;

/**
 * Passes a script's result on to the caller's callback, if there is one.
 */
public final class CallbackAdapter implements ValueCallback<String> {
    public final ValueCallback callback;

    public CallbackAdapter(ValueCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onReceiveValue(String value) {
        if (callback != null) {
            callback.onReceiveValue(value);
        }
    }
}
