package unnamed;

/**
 * A handle to a request held by a CachedRequestHolder.
 */
public interface RequestHandle {
}
