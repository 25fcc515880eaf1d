package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Runs JavaScript in a WebView and hands the result to a callback.
 */
public abstract class JsAccessBase {
    public WebView webView;

    public abstract void evaluate(ValueCallback valueCallback, String script);
}
