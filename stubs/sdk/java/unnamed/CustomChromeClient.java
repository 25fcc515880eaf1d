// Stand-in for AgentWeb's chrome client base (not served): the plain android.webkit.WebChromeClient.
package unnamed;

import android.webkit.WebChromeClient;

public class CustomChromeClient extends WebChromeClient {
}
