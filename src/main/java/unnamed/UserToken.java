package unnamed;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Reads the payload of the user token the server hands out: JWT-style "header.payload.signature",
 * the payload being Base64url JSON (token_id, client_id, channel_id, app_version_code, install_id,
 * ad_id, user_create_time).
 */
public final class UserToken {
    public JSONObject json;

    public UserToken(String token) {
        try {
            String[] parts = token.split("\\.");
            String payload = parts.length > 1 ? parts[1] : parts[0];
            json = new JSONObject(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8));
        } catch (Exception e) {
            json = new JSONObject();
        }
    }

    /** A token without a token_id was not issued by the server. */
    public boolean isValid() {
        return !WCoreConfigUtil.isBlankOrNull(json.optString("token_id", null));
    }
}
