// Stand-in for the QQ Connect SDK (its renamed internals; not served on Maven Central). One login session per app id.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QQAuthManager {
    private static final Map<String, QQAuthManager> INSTANCES = new HashMap<>();
    public final LoginSession session = new LoginSession();

    public static synchronized QQAuthManager getInstance(Context context, String appId) {
        QQAuthManager m = INSTANCES.get(String.valueOf(appId));
        if (m == null) {
            m = new QQAuthManager();
            m.session.token.appId = appId;
            INSTANCES.put(String.valueOf(appId), m);
        }
        return m;
    }
}
