// Stand-in for AgentWeb's JavaScript interface holder (not served), under the name the app gives it.
// The h5 page hands one to the helper; no page here calls into the app, so it carries nothing.
package unnamed;

public class JsBridge {
}
