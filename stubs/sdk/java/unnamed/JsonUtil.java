// Stand-in for the QQ Connect SDK (its renamed internals; not served on Maven Central). JSON parsing of a result.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
    public static JSONObject parse(String json) throws JSONException {
        return new JSONObject(json);
    }
}
