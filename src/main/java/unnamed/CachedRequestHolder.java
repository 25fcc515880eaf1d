/*
 * Abstract holder that pairs a primary owner request with a secondary request handle.
 */
package unnamed;

public abstract class CachedRequestHolder {
    public RequestHandle secondaryRequest;
    public RequestOwner.Request primaryRequest;
}
