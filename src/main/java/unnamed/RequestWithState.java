package unnamed;

/**
 * A request whose state holds the handle it is attached with.
 */
public interface RequestWithState {
    State state();

    interface State {
        Object handle();
    }
}
