/*
 * Result of a load: a URL on success, an ErrorException on failure.
 */
package unnamed;

public interface LoadCallback {
	void onSuccess(String url);
	void onFailure(ErrorException e);
}
