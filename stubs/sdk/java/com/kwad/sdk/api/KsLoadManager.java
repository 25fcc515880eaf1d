package com.kwad.sdk.api;

import java.util.List;

// Stand-in for the Kuaishou SDK load manager and its load callbacks (called members only).
public interface KsLoadManager {
    void loadDrawAd(KsScene scene, DrawAdListener listener);

    interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> list);
    }

    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }
}
