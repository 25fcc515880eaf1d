package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.impl.gromore.InitImpl;
import com.dravator.sdk.ad.impl.gromore.InterstitialFullAdImpl;
import com.dravator.sdk.ad.impl.gromore.NativeAdImpl;
import com.dravator.sdk.ad.impl.gromore.RewardedVideoAdImpl;
import com.dravator.sdk.ad.impl.gromore.SplashAdImpl;

/**
 * The ad framework's entry point: inits the GroMore SDK once and hands each load to its GroMore
 * implementation.
 */
public final class AdSdkManager implements AdSdkAdapter {

    private static final AdSdkManager instance = new AdSdkManager();

    private volatile boolean init;
    private InitImpl initImpl;

    public static AdSdkManager getInstance() {
        return instance;
    }

    @Override
    public void addTrackListener(TrackListener trackListener) {
        EventReporter2.getInstance().addListener(trackListener);
    }

    /**
     * Only GroMore is served. Once an init succeeded further calls do nothing; until then each call
     * tries again.
     */
    @Override
    public synchronized void init(InitParams initParams) {
        if (init || initParams.platform != AdPlatform.GROMORE) {
            return;
        }
        final InitCallback callback = initParams.initListener;
        initParams.setCallback(new InitCallback() {
            @Override
            public void onSuccess(InitResult result) {
                init = true;
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onFailure(ErrorException e) {
                if (callback != null) callback.onFailure(e);
            }
        });
        initImpl = new InitImpl(initParams);
        initImpl.init();
    }

    @Override
    public boolean isInit() {
        return init;
    }

    @Override
    public InterstitialFullAd loadInterstitialFullAd(InterstitialFullAdRequest request) {
        return new InterstitialFullAdImpl(request);
    }

    @Override
    public Renderable loadNativeAd(StartupSettings startupSettings) {
        return new NativeAdImpl(startupSettings);
    }

    @Override
    public RewardedVideoAdHandle loadRewardedVideoAd(AdLoadRequest adLoadRequest) {
        return new RewardedVideoAdImpl(adLoadRequest);
    }

    @Override
    public AdDisplay loadSplashAd(SplashAdRequest splashAdRequest) {
        return new SplashAdImpl(splashAdRequest);
    }

    @Override
    public void updateConfig() {
        if (initImpl != null) {
            initImpl.updateConfig();
        }
    }
}
