package unnamed;

import java.io.IOException;

/**
 * Fetches a URL synchronously (HttpUrlFetcher does it over HttpURLConnection).
 */
public interface UrlFetcher {
    FetchResult fetch(String url) throws IOException;
}
