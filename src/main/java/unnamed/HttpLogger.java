package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Sends OkHttp's request and response log lines to the app log.
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        AppUtils.logMessage("OkHttp", message);
    }
}
