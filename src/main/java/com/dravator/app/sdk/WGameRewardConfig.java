/*
 * Immutable value that holds a target, ad platform, ad type and ad unit id. It is built only
 * through its Builder, and since there are no setters the fields cannot change after build.
 */
package com.dravator.app.sdk;

import com.dravator.app.graphql.gen.types.GCAdPlatform;

public class WGameRewardConfig {
    private String target;
    private GCAdPlatform adPlatform;
    private String adType;
    private String adUnitId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public GCAdPlatform getAdPlatform() {
        return adPlatform;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getTarget() {
        return target;
    }

    /**
     * Any field left unset stays null. build copies the current values, so one builder can make
     * several configs, and later builder calls do not change configs already built.
     */
    public static class Builder {
        private String target;
        private GCAdPlatform adPlatform;
        private String adType;
        private String adUnitId;

        public Builder target(String target) {
            this.target = target;
            return this;
        }

        public Builder adPlatform(GCAdPlatform adPlatform) {
            this.adPlatform = adPlatform;
            return this;
        }

        public Builder adType(String adType) {
            this.adType = adType;
            return this;
        }

        public Builder adUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public WGameRewardConfig build() {
            WGameRewardConfig rewardConfig = new WGameRewardConfig();
            rewardConfig.target = target;
            rewardConfig.adPlatform = adPlatform;
            rewardConfig.adType = adType;
            rewardConfig.adUnitId = adUnitId;
            return rewardConfig;
        }
    }

}
