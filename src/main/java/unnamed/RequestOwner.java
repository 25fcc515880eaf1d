package unnamed;

/**
 * Owner of requests; Request is the primary request a CachedRequestHolder keeps.
 */
public final class RequestOwner {
    public interface Request {
    }
}
