// Stand-in for the QQ Connect SDK (its renamed internals; not served on Maven Central). The session token.
package unnamed;

public class AuthToken {
    public String accessToken;
    public String appId;
    /** When the token expires, in ms since the epoch (0: no token). */
    public long expiresIn;
    public String openId;

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresIn;
    }
}
