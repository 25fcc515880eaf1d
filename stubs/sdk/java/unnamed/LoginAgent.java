// Stand-in for the QQ Connect SDK (its renamed internals; not served on Maven Central). Logs in as the QQ app would: the user agrees, and an access token and open id made at run time come back to
// the calling activity's onActivityResult (action_login, key_response JSON), on the main thread.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.UUID;

public class LoginAgent {
    /** Seconds a token stays valid. */
    private static final long EXPIRES_IN = 7776000L;
    private final LoginSession session;

    LoginAgent(LoginSession session) {
        this.session = session;
    }

    public void login(final Activity activity, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = new Intent().putExtra("key_action", "action_login");
            try {
                AuthToken t = session.token;
                t.accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                if (t.openId == null) t.openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                t.expiresIn = System.currentTimeMillis() + EXPIRES_IN * 1000;
                data.putExtra("key_error_code", 0).putExtra("key_response", new JSONObject()
                        .put("ret", 0).put("openid", t.openId).put("access_token", t.accessToken)
                        .put("expires_in", EXPIRES_IN).toString());
            } catch (Exception e) {
                data.putExtra("key_error_code", -1).putExtra("key_error_msg", String.valueOf(e));
            }
            try {
                activity.getClass().getMethod("onActivityResult", int.class, int.class, Intent.class)
                        .invoke(activity, 11101, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                // an activity with no public onActivityResult cannot take the answer
                listener.onError(new UiError(-1, "no result entry", String.valueOf(e)));
            }
        });
    }
}
