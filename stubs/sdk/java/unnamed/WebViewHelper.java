// Stand-in for the AgentWeb web-view helper (not served), under the name the app gives it: a plain
// android.webkit.WebView placed in the given container. The app fills AgentWeb's builder chain in three
// renamed shapes (local rewarded video: createOptions/Builder.options/Session; h5.H5Activity:
// with/Config/Builder.config/Prepared; DJTFFragment: Builder fields/Creator/Agent); all three land in
// one Session. Only the members those callers use.
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewHelper {

    /** AgentWeb's security check; a plain WebView has none, so the choice is only kept. */
    public enum SecurityMode {
        DEFAULT_CHECK, STRICT_CHECK
    }

    public enum CheckMode {
        DEFAULT_CHECK, STRICT_CHECK
    }

    public enum SecurityType {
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

    /** The h5 page's settings: the web view goes into layout; JavaScript is on, as AgentWeb's default. */
    public static class Config {
        final Activity activity;
        public ViewGroup layout;
        public ViewGroup.LayoutParams layoutParams;
        public boolean enableIndicator;
        public JsBridge jsInterface;
        public WebViewClient webClient;
        public SecurityType securityType = SecurityType.DEFAULT_CHECK;
        public boolean enableTimer;

        Config(Activity activity) {
            this.activity = activity;
        }
    }

    public static Config with(Activity activity) {
        return new Config(activity);
    }

    public static class Builder {
        public Options options;
        public Config config;
        // DJTFFragment fills these directly.
        public Activity activity;
        public ViewGroup container;
        public ViewGroup.LayoutParams layoutParams;
        public boolean enabled;
        public boolean securityEnabled;
        public int mode;
        public CheckMode checkMode = CheckMode.DEFAULT_CHECK;
        public WebChromeClient chromeClient;
        public WebViewClient webViewClient;

        public Prepared build() {
            if (options != null) {
                return new Prepared(options.activity, options.container, options.params, options.client,
                        options.chromeClient, options.javaScriptEnabled);
            }
            return new Prepared(config.activity, config.layout, config.layoutParams, config.webClient, null, true);
        }
    }

    public static class Creator {
        public Builder builder;

        public Agent create() {
            return new Agent(builder);
        }
    }

    public static class Session {
        private final Activity activity;
        private final ViewGroup container;
        private final ViewGroup.LayoutParams params;
        private final WebViewClient client;
        private final WebChromeClient chromeClient;
        private final boolean javaScriptEnabled;
        private WebView webView;

        Session(Activity activity, ViewGroup container, ViewGroup.LayoutParams params, WebViewClient client,
                WebChromeClient chromeClient, boolean javaScriptEnabled) {
            this.activity = activity;
            this.container = container;
            this.params = params;
            this.client = client;
            this.chromeClient = chromeClient;
            this.javaScriptEnabled = javaScriptEnabled;
        }

        public void init() {
            webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(javaScriptEnabled);
            if (client != null) webView.setWebViewClient(client);
            if (chromeClient != null) webView.setWebChromeClient(chromeClient);
            if (params != null) container.addView(webView, params);
            else container.addView(webView);
        }

        public WebViewHelper load(String url) {
            if (webView == null) init();
            webView.loadUrl(url);
            return new WebViewHelper(webView);
        }
    }

    public static class Prepared extends Session {
        Prepared(Activity activity, ViewGroup container, ViewGroup.LayoutParams params, WebViewClient client,
                 WebChromeClient chromeClient, boolean javaScriptEnabled) {
            super(activity, container, params, client, chromeClient, javaScriptEnabled);
        }

        public void ready() {
            init();
        }

        public WebViewHelper createAgent(String url) {
            return load(url);
        }
    }

    public static class Agent extends Prepared {
        Agent(Builder b) {
            super(b.activity, b.container, b.layoutParams, b.webViewClient, b.chromeClient, true);
        }

        public WebViewHelper go(String url) {
            return load(url);
        }
    }

    /** Holds the page's web view (AgentWeb's WebCreator). */
    public static class WebCreator {
        public final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }
    }

    public final WebView webView;
    public final WebCreator webCreator;

    WebViewHelper(WebView webView) {
        this.webView = webView;
        this.webCreator = new WebCreator(webView);
    }

    /** Steps back in the page history; false when there is none. */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleBackPressed() {
        return goBack();
    }
}
