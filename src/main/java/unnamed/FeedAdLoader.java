package unnamed;

import com.kwad.sdk.api.KsFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads Kuaishou feed ads for the mediation SDK; each loaded ad is kept as a FeedAdWrapper.
 */
public class FeedAdLoader {
    /** Where load failures go. */
    public interface Callback {
        void notifyAdFailed(int code, String message);
    }

    public final Callback callback;
    public final Object config;
    public final Object tracker;
    // Whether a loaded ad is set up on the main thread.
    public boolean postToMain;
    public final List<unnamed.FeedAdWrapper> loaded = new ArrayList<>();

    public FeedAdLoader(Callback callback, Object config, Object tracker) {
        this.callback = callback;
        this.config = config;
        this.tracker = tracker;
    }

    /** One loaded feed ad with the loader's config and tracker. */
    public class FeedAdWrapper extends unnamed.FeedAdWrapper {
        public final KsFeedAd ad;
        public final Object config;
        public final Object tracker;

        public FeedAdWrapper(KsFeedAd ad, Object config, Object tracker) {
            this.ad = ad;
            this.config = config;
            this.tracker = tracker;
        }

        @Override
        public void load() {
            loaded.add(this);
        }
    }
}
