// Stand-in for the AgentWeb web-view helper (not served), under the name the app gives it: a plain
// android.webkit.WebView placed in the given container. Only the members the local rewarded video's H5 page uses.
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewHelper {

    public enum SecurityMode {
        DEFAULT_CHECK, STRICT_CHECK
    }

    public static class Options {
        public final Activity activity;
        public ViewGroup container;
        public ViewGroup.LayoutParams params;
        /** Progress indicator; a plain WebView has none. */
        public boolean enabled;
        public WebViewClient client;
        public WebChromeClient chromeClient;
        public SecurityMode securityMode = SecurityMode.DEFAULT_CHECK;
        public boolean javaScriptEnabled;

        Options(Activity activity) {
            this.activity = activity;
        }
    }

    public static Options createOptions(Activity activity) {
        return new Options(activity);
    }

    public static class Builder {
        public Options options;

        public Session build() {
            return new Session(options);
        }
    }

    public static class Session {
        private final Options options;
        private WebView webView;

        Session(Options options) {
            this.options = options;
        }

        public void init() {
            webView = new WebView(options.activity);
            webView.getSettings().setJavaScriptEnabled(options.javaScriptEnabled);
            if (options.client != null) webView.setWebViewClient(options.client);
            if (options.chromeClient != null) webView.setWebChromeClient(options.chromeClient);
            options.container.addView(webView, options.params);
        }

        public WebViewHelper load(String url) {
            if (webView == null) init();
            webView.loadUrl(url);
            return new WebViewHelper(webView);
        }
    }

    public final WebView webView;

    WebViewHelper(WebView webView) {
        this.webView = webView;
    }

    /** Steps back in the page history; false when there is none. */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
