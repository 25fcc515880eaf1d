package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;

/**
 * No-op AdEventListener2, the listener of a splash ad (AdDisplay); subclasses override only the events
 * they need.
 */
public class SplashListener implements AdEventListener2 {
    @Override
    public void onLoadSuccess(AdInfo ai) {
    }

    @Override
    public void onLoadFailure(AdError error) {
    }

    @Override
    public void onShow(AdInfo ai) {
    }

    @Override
    public void onShowFailure(AdInfo ai, AdError error) {
    }

    @Override
    public void onException(ErrorException ex) {
    }

    @Override
    public void onClick(AdInfo ai) {
    }

    @Override
    public void onSkip(AdInfo ai) {
    }

    @Override
    public void onClose(AdInfo ai) {
    }
}
