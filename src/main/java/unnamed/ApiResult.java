/*
 * Holds a JSON payload and an ErrorException; createResult returns a Builder already wrapping a
 * new, empty ApiResult.
 */
package unnamed;

import org.json.JSONObject;

public final class ApiResult {

    public JSONObject json;
    public ErrorException error;

    public static Builder createResult() {
        Builder builder = new Builder();
        builder.result = new ApiResult();
        return builder;
    }

    public static final class Builder {
        public ApiResult result;
    }
}
