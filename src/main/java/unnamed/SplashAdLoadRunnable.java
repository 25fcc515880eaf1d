package unnamed;

import com.dravator.app.sdk.WAD;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.prironia.pflbs.app.activity.splash.SplashActivity;

/**
 * Loads the cold-start splash ad into the container and shows it when ready; any end of the ad
 * (close, load or show failure, error) goes on to the main page.
 */
public final class SplashAdLoadRunnable implements Runnable {
    public final SplashActivity activity;
    public final String adUnitId;

    public SplashAdLoadRunnable(SplashActivity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        SplashListener listener = new SplashListener() {
            @Override
            public void onLoadSuccess(AdInfo adInfo) {
                SplashActivity.splashAdHolder.show(SplashActivity.adContainer);
            }

            @Override
            public void onLoadFailure(AdError adError) {
                activity.goToMainActivity();
            }

            @Override
            public void onShow(AdInfo adInfo) {
                activity.adListener.onShow(adInfo);
            }

            @Override
            public void onShowFailure(AdInfo adInfo, AdError adError) {
                activity.goToMainActivity();
            }

            @Override
            public void onClose(AdInfo adInfo) {
                activity.goToMainActivity();
            }

            @Override
            public void onException(ErrorException error) {
                activity.goToMainActivity();
            }
        };
        AdDisplay ad = WAD.get().loadSplash(activity, adUnitId, SplashActivity.adContainer.getWidth(),
                SplashActivity.adContainer.getHeight(), listener);
        SplashActivity.splashAdHolder = ad;
        if (ad == null) {
            activity.goToMainActivity();
        } else if (ad.isReady()) {
            ad.setListener(listener);
            ad.show(SplashActivity.adContainer);
        }
    }
}
