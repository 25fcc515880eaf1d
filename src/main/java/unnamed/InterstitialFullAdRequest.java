package unnamed;

import android.content.Context;

import com.dravator.sdk.ad.framework.adinfo.AdOrientation;

/**
 * An interstitial (full-screen) ad load: unit, orientation, user and listener.
 */
public class InterstitialFullAdRequest {
    public Context context;
    public String adUnitId;
    public AdOrientation orientation = AdOrientation.VERTICAL;
    public String userId;
    public InterstitialFullListener adListener;

    public InterstitialFullAdRequest setContext(Context context) {
        this.context = context;
        return this;
    }

    public InterstitialFullAdRequest setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public InterstitialFullAdRequest setOrientation(AdOrientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public InterstitialFullAdRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public InterstitialFullAdRequest setListener(InterstitialFullListener listener) {
        this.adListener = listener;
        return this;
    }
}
