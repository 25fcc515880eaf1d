// Stand-in for the QQ Connect SDK (its renamed internals; not served on Maven Central). Login/share result callback.
package unnamed;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
