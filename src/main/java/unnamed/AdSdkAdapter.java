/*
 * Contract for an ad SDK integration: set-up through init and isInit, config refresh, tracking
 * listeners, and loaders for interstitial, native, rewarded video and splash ads.
 */
package unnamed;

public interface AdSdkAdapter {

    void addTrackListener(TrackListener trackListener);

    void init(InitParams initParams);

    boolean isInit();

    InterstitialFullAd loadInterstitialFullAd(InterstitialFullAdRequest interstitialAdRequest);

    Renderable loadNativeAd(StartupSettings startupSettings);

    RewardedVideoAdHandle loadRewardedVideoAd(AdLoadRequest adLoadRequest);

    AdDisplay loadSplashAd(SplashAdRequest splashAdRequest);

    void updateConfig();
}
