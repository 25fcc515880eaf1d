/*
 * IOException whose message appends an HTTP status code to the given text, keeping an optional
 * cause.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public HttpStatusException(final String s, final int i, @Nullable final IOException ex) {
        // For example ("Request failed", 404, null) gives "Request failed, status code: 404".
        super(s + ", status code: " + i, ex);
    }
}
