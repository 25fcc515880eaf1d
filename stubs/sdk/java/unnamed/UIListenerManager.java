// Stand-in for the QQ Connect SDK (its renamed internals; not served on Maven Central). The holder of pending result listeners (results go straight to the activity here).
package unnamed;

public final class UIListenerManager {
    private static final UIListenerManager INSTANCE = new UIListenerManager();

    public static UIListenerManager getInstance() {
        return INSTANCE;
    }
}
