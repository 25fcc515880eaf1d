package unnamed;

import android.webkit.ValueCallback;

/**
 * A script evaluation posted to the main thread.
 */
public final class PendingJsEvaluation implements Runnable {
    public final JsAccessBase executor;
    public final String script;
    public final ValueCallback valueCallback;

    public PendingJsEvaluation(JsAccessBase executor, String script, ValueCallback valueCallback) {
        this.executor = executor;
        this.script = script;
        this.valueCallback = valueCallback;
    }

    @Override
    public void run() {
        executor.evaluate(valueCallback, script);
    }
}
