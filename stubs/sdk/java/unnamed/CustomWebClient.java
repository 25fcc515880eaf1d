// Stand-in for AgentWeb's web client base (not served): the plain android.webkit.WebViewClient.
package unnamed;

import android.webkit.WebViewClient;

public class CustomWebClient extends WebViewClient {
}
