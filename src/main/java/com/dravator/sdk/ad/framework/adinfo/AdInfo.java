package com.dravator.sdk.ad.framework.adinfo;

import org.json.JSONObject;

import java.util.Map;

/**
 * What is known about one loaded ad. toString() is a flat JSON object; ad action reports merge
 * its keys into the request, so keys are snake_case and blank values are left out.
 */
public class AdInfo {
    private String adTrackingId;
    private AdType adType;
    private AdPlatform adPlatform;
    private String adUnitId;
    private String adnName;
    private String adnUnitId;
    private String ecpm;
    private String requestId;
    private Map<String, Object> expandParams;

    public static Builder builder() {
        return new Builder();
    }

    public String getEcpm() {
        return ecpm;
    }

    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt("ad_tracking_id", adTrackingId);
            obj.putOpt("ad_type", adType == null ? null : adType.getValue());
            obj.putOpt("ad_platform", adPlatform == null ? null : adPlatform.name());
            obj.putOpt("ad_unit_id", adUnitId);
            obj.putOpt("adn_name", adnName);
            obj.putOpt("adn_unit_id", adnUnitId);
            obj.putOpt("ecpm", ecpm);
            obj.putOpt("request_id", requestId);
            if (expandParams != null) {
                for (Map.Entry<String, Object> e : expandParams.entrySet()) {
                    obj.putOpt(e.getKey(), e.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    public static class Builder {
        private final AdInfo info = new AdInfo();

        public Builder setAdTrackingId(String v) {
            info.adTrackingId = v;
            return this;
        }

        public Builder setAdType(AdType v) {
            info.adType = v;
            return this;
        }

        public Builder setAdPlatform(AdPlatform v) {
            info.adPlatform = v;
            return this;
        }

        public Builder setAdUnitId(String v) {
            info.adUnitId = v;
            return this;
        }

        public Builder setAdnName(String v) {
            info.adnName = v;
            return this;
        }

        public Builder setAdnUnitId(String v) {
            info.adnUnitId = v;
            return this;
        }

        public Builder setEcpm(String v) {
            info.ecpm = v;
            return this;
        }

        public Builder setRequestId(String v) {
            info.requestId = v;
            return this;
        }

        public Builder setExpandParams(Map v) {
            info.expandParams = v;
            return this;
        }

        public AdInfo build() {
            return info;
        }
    }
}
