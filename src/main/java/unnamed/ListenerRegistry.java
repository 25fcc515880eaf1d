package unnamed;

/**
 * Registry of listeners; ListenerEntry is one registered listener.
 */
public final class ListenerRegistry {
    public interface ListenerEntry {
    }
}
