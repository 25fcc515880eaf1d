package unnamed;

import com.airbnb.lottie.network.DefaultLottieFetchResult;

import java.net.HttpURLConnection;

/**
 * The answer of one fetch over an open connection (Lottie's DefaultLottieFetchResult).
 */
public class FetchResult extends DefaultLottieFetchResult {
    public FetchResult(HttpURLConnection connection) {
        super(connection);
    }
}
