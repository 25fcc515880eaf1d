/*
 * Receives feed-ad results from the Kuaishou SDK and reports them through the loader's callback. A
 * failed or empty load is reported as an error. Otherwise the first usable ad is wrapped with the
 * loader's config and tracker and then loaded.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public final class FeedAdLoadListener implements KsLoadManager.FeedAdListener {

    public final FeedAdLoader loader;

    public FeedAdLoadListener(FeedAdLoader feedAdLoader) {
        loader = feedAdLoader;
    }

    @Override
    public void onError(int code, String msg) {
        // SDK error code and message go to the callback unchanged.
        loader.callback.notifyAdFailed(code, msg);
    }

    @Override
    public void onFeedAdLoad(final @Nullable List<KsFeedAd> list) {
        FeedAdLoader fl = loader;
        if (list == null || list.isEmpty()) {
            fl.callback.notifyAdFailed(80001, "load成功，list为空"); // list null or empty
            return;
        }

        // only the first non-null ad is used
        for (KsFeedAd data : list) {
            if (data != null) {
                FeedAdWrapper wrapper = fl.new FeedAdWrapper(data, fl.config, fl.tracker);
                // With postToMain the wrapper's load is queued on the main thread; otherwise it
                // runs at once on the thread delivering this result.
                if (fl.postToMain) {
                    ThreadHelper.runOnMainThread(new AdLoadTask(wrapper));
                } else {
                    wrapper.load();
                }
                // Leaving here means at most one wrapper is created per result list.
                break;
            }
        }
    }
}
