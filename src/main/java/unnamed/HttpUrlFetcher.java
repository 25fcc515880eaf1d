/*
 * Opens a GET connection to a URL string and wraps the connected HttpURLConnection in a
 * FetchResult.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class HttpUrlFetcher implements UrlFetcher {
    @NonNull
    public final FetchResult fetch(@NonNull String str) throws IOException {
        // Because of the cast, str must use an http or https scheme; a malformed string raises
        // MalformedURLException, which is an IOException.
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new FetchResult(httpURLConnection);
    }
}
