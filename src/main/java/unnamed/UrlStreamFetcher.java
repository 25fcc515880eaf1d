package unnamed;

import com.bumptech.glide.load.data.HttpUrlFetcher;

/**
 * Fetches a RequestUrl's bytes as an InputStream over HTTP (Glide's HttpUrlFetcher).
 */
public class UrlStreamFetcher extends HttpUrlFetcher {
    public UrlStreamFetcher(RequestUrl url, int timeoutMs) {
        super(url, timeoutMs);
    }
}
