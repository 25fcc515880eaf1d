package unnamed;

import android.content.Context;

import com.dravator.sdk.ad.framework.adinfo.AdPlatform;

/**
 * What the ad SDK init needs: platform, app context, client and channel, config and callback.
 */
public class InitParams {
    public AdPlatform platform = AdPlatform.UNKNOWN;
    public Context context;
    public String clientId;
    public String clientSecret;
    public String channel;
    public String subChannel;
    public GromoreConfig gromoreConfig;
    public InitCallback initListener;

    public Context getContext() {
        return context;
    }

    public InitParams setPlatform(AdPlatform platform) {
        this.platform = platform;
        return this;
    }

    public InitParams setContext(Context context) {
        this.context = context;
        return this;
    }

    public InitParams setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public InitParams setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
        return this;
    }

    public InitParams setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    /** The channel id goes to the SDK as the sub-channel of the user segment. */
    public InitParams setChannelId(String channelId) {
        this.subChannel = channelId;
        return this;
    }

    public InitParams setConfig(GromoreConfig gromoreConfig) {
        this.gromoreConfig = gromoreConfig;
        return this;
    }

    public InitParams setCallback(InitCallback callback) {
        this.initListener = callback;
        return this;
    }
}
