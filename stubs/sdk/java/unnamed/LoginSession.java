// Stand-in for the QQ Connect SDK (its renamed internals; not served on Maven Central). A login session: the token and the agent that logs in.
package unnamed;

public class LoginSession {
    public final AuthToken token = new AuthToken();
    public final LoginAgent agent = new LoginAgent(this);
}
