/*
 * Picks the block of ad unit ids for the current user from the gromore_ad_unit_id_config JSON
 * string in WCoreData, then reads single ids from that block by ad type. getAdUnitConfigIn checks
 * a fixed order of rules (promotion, paid attribution, channel, review flags, install age, ad
 * count) and returns the first block that matches, or null. getAdUnitConfig then falls back to the
 * top-level DEFAULT block. The JSON is parsed again on every call, so a change in WCoreData shows
 * up on the next lookup.
 */
package com.dravator.app.sdk;

import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import org.json.JSONObject;

import unnamed.AppUtils;

public class WFlowAdUnitIdUtils {
    private static final String TAG = "FlowAdUnitIdUtils";
    private static final WFlowAdUnitIdUtils instance = new WFlowAdUnitIdUtils();

    public static WFlowAdUnitIdUtils get() {
        return instance;
    }

    /**
     * Returns the block named s, or DEFAULT when s is absent, JSON null or not an object. For
     * example, getObject(cfg, "REVIEW_AD") with no REVIEW_AD gives cfg's DEFAULT; if DEFAULT is
     * also missing, the result is null.
     */
    private JSONObject getObject(JSONObject adUnitConfig, String s) {
        try {
            if (adUnitConfig.isNull(s)) {
                return adUnitConfig.getJSONObject("DEFAULT");
            } else {
                return adUnitConfig.getJSONObject(s);
            }
        } catch (Exception e) {
            try {
                return adUnitConfig.getJSONObject("DEFAULT");
            } catch (Exception e2) {
                return null;
            }
        }
    }

    /**
     * Returns null when the JSON string is missing, cannot be parsed, or has no DEFAULT object.
     */
    public JSONObject getAdUnitConfig() {
        try {
            JSONObject adUnitConfigIn = getAdUnitConfigIn();
            if (adUnitConfigIn != null) return adUnitConfigIn;
            String gromoreAdUnitIdConfig = WCoreData.get().getString("gromore_ad_unit_id_config");
            JSONObject jsonObject = new JSONObject(gromoreAdUnitIdConfig);
            AppUtils.logMessage(TAG, "读取默认");
            return jsonObject.getJSONObject("DEFAULT");
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject getAdUnitConfigIn() {
        try {
            // The rewarded-video count decides the GE and LE thresholds below.
            int adCount = WCoreData.get().getAdCount(AdType.REWARDED_VIDEO);
            AppUtils.logMessage(TAG, "adCount:" + adCount);
            String gromoreAdUnitIdConfig = WCoreData.get().getString("gromore_ad_unit_id_config");
            JSONObject jsonObject = new JSONObject(gromoreAdUnitIdConfig);

            // Promotion rules are checked only when the promotion flag is set.
            boolean promotion = WCoreData.get().getBoolean("promotion");
            AppUtils.logMessage(TAG, "promotion:" + promotion);
            if (promotion) {
                String attributionPlatform = WCoreData.get().getString("user_attribution_platform");
                AppUtils.logMessage(TAG, "attributionPlatform:" + attributionPlatform);
                if (attributionPlatform != null) {
                    if (!jsonObject.isNull("PROMOTION")) {
                        AppUtils.logMessage(TAG, "exists PROMOTION");
                        JSONObject promotionJson = jsonObject.getJSONObject("PROMOTION");
                        // The threshold defaults to 15. With adCount 20 and a threshold of 15,
                        // GE_15 is used if present; otherwise the code falls through to
                        // PROMOTION.DEFAULT.
                        int execCount = WCoreData.get().getIntWithDefault("exec_ge15_ad_config_count", 15);
                        AppUtils.logMessage(TAG, "execCount:" + execCount);
                        if (adCount >= execCount) {
                            AppUtils.logMessage(TAG, "EXEC PROMOTION GE");
                            if (!promotionJson.isNull("GE_15")) {
                                AppUtils.logMessage(TAG, "exists PROMOTION GE");
                                return promotionJson.getJSONObject("GE_15");
                            }
                        }

                        if (!promotionJson.isNull("DEFAULT")) {
                            AppUtils.logMessage(TAG, "exists PROMOTION DEFAULT");
                            return promotionJson.getJSONObject("DEFAULT");
                        }
                    }
                }

                // Still in the promotion branch. For attribution platform "abc" the key
                // "abc_GE_15" is tried when adCount reaches the threshold, then "abc" itself.
                if (attributionPlatform != null) {
                    if (!jsonObject.isNull("PAID")) {
                        AppUtils.logMessage(TAG, "EXISTS PAID CONFIG:");
                        JSONObject paid = jsonObject.getJSONObject("PAID");
                        if (adCount >= WCoreData.get().getIntWithDefault("exec_ge15_ad_config_count", 15)) {
                            String key = attributionPlatform + "_GE_15";
                            if (!paid.isNull(key)) {
                                return paid.getJSONObject(key);
                            }
                        }
                        if (!paid.isNull(attributionPlatform)) {
                            return paid.getJSONObject(attributionPlatform);
                        }
                    } else {
                        AppUtils.logMessage(TAG, "NO PAID CONFIG:");
                    }
                }
            }

            // Channel ids are compared ignoring case; a null channel_id matches neither channel.
            if ("18888".equalsIgnoreCase(WCoreData.get().getString("channel_id"))) {
                if (!jsonObject.isNull("18888")) {
                    return jsonObject.getJSONObject("18888");
                }
            }
            if ("10001".equalsIgnoreCase(WCoreData.get().getString("channel_id"))) {
                //如果ADCount小于等于5
                AppUtils.logMessage(TAG, "渠道:10001");
                // For channel 10001 the block applies only while adCount is 5 or lower; at 6 it
                // falls through to the rules below.
                if (adCount <= 5) {
                    AppUtils.logMessage(TAG, "ADCOUNT:" + adCount);
                    if (!jsonObject.isNull("10001_LE_5")) {
                        AppUtils.logMessage(TAG, "10001_LE_5:");
                        return getObject(jsonObject, "10001_LE_5");
                    }
                }
            }

            // Paid attribution for users outside promotion, or for promotion users who matched
            // nothing above; this check has no GE_15 variant.
            String attributionPlatform = WCoreData.get().getString("user_attribution_platform");
            AppUtils.logMessage(TAG, "attributionPlatform:" + attributionPlatform);
            if (attributionPlatform != null) {
                if (!jsonObject.isNull("PAID")) {
                    AppUtils.logMessage(TAG, "EXISTS PAID CONFIG:");
                    JSONObject paid = jsonObject.getJSONObject("PAID");
                    if (!paid.isNull(attributionPlatform)) {
                        return paid.getJSONObject(attributionPlatform);
                    }
                } else {
                    AppUtils.logMessage(TAG, "NO PAID CONFIG:");
                }
            }

            // Both review flags map to the same REVIEW_AD block, or to DEFAULT if it is absent.
            if (WCoreData.get().getBoolean("oaid_review")) {
                return getObject(jsonObject, "REVIEW_AD");
            }

            if (WCoreData.get().getBoolean("android_id_review")) {
                return getObject(jsonObject, "REVIEW_AD");
            }

            //获取当前时间
            long currentTimeMillis = System.currentTimeMillis();
            //获取首次安装时间
            long firstInstallTimestamp = WCoreData.get().getFirstInstallTimestamp();
            //如果时间小于1小时(启动时间)
            if (currentTimeMillis - firstInstallTimestamp < 1000 * 60 * 60) {
                // Reached when less than 3,600,000 ms (one hour) has passed since first install;
                // for example, an install 30 minutes ago selects INSTALL_LT_1H.
                AppUtils.logMessage(TAG, "INSTALL_LT_1H");
                return getObject(jsonObject, "INSTALL_LT_1H");
            }

            if (WCoreData.get().getBoolean("app_store_review")) {
                AppUtils.logMessage(TAG, "APP_STORE_REVIEW");
                return getObject(jsonObject, "APP_STORE_REVIEW");
            }

            if (WCoreData.get().getBoolean("review_register")) {
                AppUtils.logMessage(TAG, "REVIEW_REGISTER");
                return getObject(jsonObject, "REVIEW_REGISTER");
            }

            if (WCoreData.get().shouldBlockAds()) {
                AppUtils.logMessage(TAG, "REVIEW_AD");
                return getObject(jsonObject, "REVIEW_AD");
            }

            // This threshold is fixed at 15 and does not read exec_ge15_ad_config_count.
            if (adCount >= 15) {
                AppUtils.logMessage(TAG, "REWARDED_TIMES_GE_15");
                return getObject(jsonObject, "REWARDED_TIMES_GE_15");
            }

        } catch (Exception e) {

        }
        // Null means no rule matched or the parsing failed; getAdUnitConfig then uses DEFAULT.
        return null;
    }

    public final String getAdUnitId(AdPlatform adPlatform, AdType type) {
        AppUtils.logMessage(TAG, "getAdUnitId: ");
        // An injected IAdUnitId takes priority; otherwise defConfig runs the full selection again.
        if (adUnitIdConfig != null) {
            return adUnitIdConfig.getId(adPlatform, type);
        }
        return defConfig.getId(adPlatform, type);
    }

    public String getSplashLocalAdUnitId() {
        // Reads the SPLASH_LOCAL key from the selected block and ignores the ad type.
        JSONObject adUnitConfig = WFlowAdUnitIdUtils.get().getAdUnitConfig();
        return WFlowAdUnitIdUtils.get().getAdUnitId(adUnitConfig, AdType.SPLASH, true);
    }

    /**
     * Null until setAdUnitIdConfig is called; setting it back to null restores defConfig.
     */
    private WFlowAdUnitIdUtils.IAdUnitId adUnitIdConfig;

    /**
     * Ignores adPlatform. If no block is found, toString on null throws and the catch returns
     * null.
     */
    private IAdUnitId defConfig = new IAdUnitId() {
        @Override
        public String getId(AdPlatform adPlatform, AdType type) {
            AppUtils.logMessage(TAG, "getId");
            try {
                JSONObject adUnitConfig = WFlowAdUnitIdUtils.get().getAdUnitConfig();
                AppUtils.logMessage(TAG, "adUnitConfig:" + adUnitConfig.toString(4));
                return WFlowAdUnitIdUtils.get().getAdUnitId(adUnitConfig, type);
            } catch (Exception e) {
                return null;
            }
        }
    };

    public void setAdUnitIdConfig(IAdUnitId config) {
        this.adUnitIdConfig = config;
    }

    public interface IAdUnitId {
        String getId(AdPlatform adPlatform, AdType type);
    }

    /**
     * Returns null when the key is missing or jsonObject is null.
     */
    public String getAdUnitId(JSONObject jsonObject, AdType adType, boolean splashLocal) {
        try {
            if (splashLocal) {
                return jsonObject.getString("SPLASH_LOCAL");
            } else {
                return jsonObject.getString(adType.getValue());
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads a top-level block by name with no DEFAULT fallback; on failure it prints the error and
     * returns null.
     */
    public JSONObject getAdUnitConfig(String threeAdCode) {
        try {
            String gromoreAdUnitIdConfig = WCoreData.get().getString("gromore_ad_unit_id_config");
            JSONObject jsonObject = new JSONObject(gromoreAdUnitIdConfig);
            return jsonObject.getJSONObject(threeAdCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches the splashLocal=false form of the three-argument overload.
     */
    public String getAdUnitId(JSONObject jsonObject, AdType splash) {
        try {
            return jsonObject.getString(splash.getValue());
        } catch (Exception e) {
            return null;
        }
    }
}
