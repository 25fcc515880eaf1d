/*
 * Runs a script in the inherited web view from any thread. Off the main thread it posts a pending
 * evaluation to mainHandler; on the main thread it evaluates directly, with the callback wrapped
 * in an adapter.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

public final class JavaScriptExecutor extends JsAccessBase {
    public Handler mainHandler;

    @Override
    public final void evaluate(ValueCallback valueCallback, String str) {
        // The WebView may only be used from the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            // mainHandler must already be set, or an off-thread call throws NullPointerException.
            this.mainHandler.post(new PendingJsEvaluation(this, str, valueCallback));
        } else {
            CallbackAdapter wrappedCallback = new CallbackAdapter(valueCallback);
            this.webView.evaluateJavascript(str, wrappedCallback);
        }
    }
}
