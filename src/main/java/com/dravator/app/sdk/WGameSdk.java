/*
 * Singleton entry point for the app's ads: it places native ad views into a host layout, runs
 * rewarded-video requests and reports ad actions to the backend. reward keeps one pending listener
 * in the one-slot reward_listener array, and a new call replaces it. It then hands control to a
 * WGameSdk$2 that follows the ad. updateAdAction builds a sorted map of device, app and ad data,
 * encrypts it, posts it and decrypts the reply. It then applies any strategy and config updates in
 * the reply and turns its data array into reward results. setContext has to run before reward or
 * preloading, since both read the stored context.
 */
package com.dravator.app.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.RelativeLayout;

import com.dravator.app.graphql.gen.types.GCAdType;
import com.dravator.app.graphql.gen.types.GCRewardConfigInfo;
import com.dravator.app.graphql.gen.types.GCRewardResult;
import com.dravator.app.sdk.view.WNativeAdView;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AD_ERROR;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResult;
import unnamed.AppInfo;
import unnamed.AppUtils;
import unnamed.CoreApi;
import unnamed.DateUtil;
import unnamed.DeviceInfo;
import unnamed.ErrorCode;
import unnamed.ErrorException;
import unnamed.GsonHolder;
import unnamed.MapBuilder;
import unnamed.RequestSigner;
import unnamed.RewardedVideoAd;
import unnamed.RewardedVideoAdHandle;
import unnamed.RewardedVideoListener;
import com.google.gson.reflect.TypeToken;
import unnamed.ValueHolder;
import unnamed.WCoreApiManager;
import unnamed.WCoreConfigUtil;

public class WGameSdk {
    private static final String TAG = "WGameSdk";

    public static final String PAGE_NAME = "page_name";
    public static final String BUTTON_NAME = "button_name";
    public static final String ACTION_TYPE = "action_type";
    public static final String ACTION_ENTER_PAGE = "PAGE_ENTER";
    public static final String ACTION_EXIT_PAGE = "PAGE_EXIT";
    public static final String ACTION_BUTTON_CLICK = "BUTTON_CLICK";
    public static final String ACTION_ANSWER_SUCCESS = "ANSWER_SUCCESS";
    public static final String ACTION_ANSWER_FAILURE = "ANSWER_FAILURE";

    /**
     * Values sent as ad_action in updateAdActionProxy. The rewarded-video flow here sends SHOW and
     * CLOSE.
     */
    public static final String SHOW = "show";
    public static final String CLICK = "click";
    public static final String SKIP = "skip";
    public static final String VERIFY = "verify";
    public static final String CLOSE = "close";


    Context context;
    /**
     * Handle of the current rewarded video. reward and the default-unit retry in WGameSdk$2
     * replace it, and the show and close reports read it.
     */
    RewardedVideoAdHandle rewardedVideoAd;

    /**
     * One slot shared by reference with WGameSdk$2, so both sides notify and clear the same
     * pending listener; null means no request is waiting.
     */
    Listener[] reward_listener = new Listener[1];

    /**
     * Set to true each time a rewarded video is about to be shown.
     */
    public static boolean REWARDED_VIDEO = false;


    private volatile static WGameSdk instance;

    /**
     * The method is synchronized, so only one caller at a time reaches the null check and only one
     * instance is created. The first call creates it with no context.
     */
    public static synchronized WGameSdk get() {
        if (instance == null) {
            synchronized (WGameSdk.class) {
                instance = new WGameSdk();
            }
        }
        return instance;
    }

    public Context getContext() {
        return this.context;
    }

    public void setContext(Context context) {
        this.context = context;

        // Preloading depends on a stored flag and uses the context just set, so the order within
        // this method matters.
        if (WCoreData.get().getBoolean("enabled_wgame_sdk_preload_ad_rewarded_video")) {
            preloadAd();
        }
    }

    private void preloadAd() {
        // Loads the unit that WFlowAdUnitIdUtils gives for rewarded video, with a plain
        // RewardedVideoListener. The returned handle is not kept in rewardedVideoAd, so reward
        // loads its own.
        WAD.get().loadRewardedVideoAd(this.context, WFlowAdUnitIdUtils.get().getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO), new RewardedVideoListener());
    }

    private HintListener hintListener;
    private IStrategyListener strategyListener;
    private VideoAdShowListener videoAdShowListener;
    IRewardVerifyListener rewardVerifyListener;

    public VideoAdShowListener getVideoAdShowListener() {
        return videoAdShowListener;
    }

    public void setVideoAdShowListener(VideoAdShowListener videoAdShowListener) {
        this.videoAdShowListener = videoAdShowListener;
    }

    public void setHintListener(HintListener hintListener) {
        this.hintListener = hintListener;
    }

    public void setStrategyListener(IStrategyListener strategyListener) {
        this.strategyListener = strategyListener;
    }

    public void setRewardVerifyListener(IRewardVerifyListener rewardVerifyListener) {
        this.rewardVerifyListener = rewardVerifyListener;
    }

    /**
     * Gate for a native ad: the first failed check (risky device, native ads off, limit reached,
     * blank unit id) logs and returns with the layout untouched. If every check passes, the layout
     * is emptied and a WNativeAdView is added that fills it.
     */
    public void enter(Context context, Class pageClass, RelativeLayout layout, String adUnitId) {
        AppUtils.logMessage(TAG, "enter:");

        if (WCoreData.get().isHighRisk()) {
            AppUtils.logMessage(TAG, "DEVICE RISK");
            return;
        }

        if (!WCoreData.get().isAdEnabled(AdType.NATIVE)) {
            AppUtils.logMessage(TAG, "NATIVE ad not enabled");
            return;
        }

        if (WCoreData.get().isAdLimitReached(AdType.NATIVE)) {
            AppUtils.logMessage(TAG, "NATIVE max");
            return;
        }

        if (WCoreConfigUtil.isBlankOrNull(adUnitId)) {
            AppUtils.logMessage(TAG, "adUnitId null");
            return;
        }

        // Clears earlier views first, so repeated calls leave one ad view rather than stacking
        // them.
        layout.removeAllViews();
        layout.addView(new WNativeAdView(context, adUnitId), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        AppUtils.logMessage(TAG, "enter native exec");
    }

    /**
     * Same gate as the other overload, except that it returns on a null layout instead of checking
     * the device-risk flag.
     */
    public void enter(Context context, String pageName, RelativeLayout layout, String adUnitId) {
        AppUtils.logMessage(TAG, "enter:");

        if (layout == null) {
            AppUtils.logMessage(TAG, "layout null");
            return;
        }

        if (!WCoreData.get().isAdEnabled(AdType.NATIVE)) {
            AppUtils.logMessage(TAG, "NATIVE ad not enabled");
            return;
        }

        if (WCoreData.get().isAdLimitReached(AdType.NATIVE)) {
            AppUtils.logMessage(TAG, "NATIVE max");
            return;
        }

        if (WCoreConfigUtil.isBlankOrNull(adUnitId)) {
            AppUtils.logMessage(TAG, "adUnitId null");
            return;
        }

        layout.removeAllViews();
        layout.addView(new WNativeAdView(context, adUnitId), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        AppUtils.logMessage(TAG, "enter native exec");
    }


    /**
     * The listener is stored before any check, so later failures and every WGameSdk$2 callback
     * report through reward_listener[0].
     */
    public void reward(GCRewardConfigInfo info, Listener listener) {
        AppUtils.logMessage(TAG, "reward");
        reward_listener[0] = listener;

        if (WCoreData.get().isHighRisk()) {
            AppUtils.logMessage(TAG, "risk");
            if (reward_listener[0] != null) {
                reward_listener[0].onFailure(ErrorCode.RISK_DEVICE.error);
                reward_listener[0] = null;
            }
            return;
        }

        // These two exits notify the listener argument directly and leave reward_listener[0]
        // holding it.
        if (info == null) {
            AppUtils.logMessage(TAG, "info null");
            if (listener != null) {
                listener.onFailure(ErrorCode.AD_ERROR_NOT_AD.error);
            }
            return;
        }

        if (WCoreData.get().isAdLimitReached(AdType.REWARDED_VIDEO)) {
            AppUtils.logMessage(TAG, "maxLimtAd");
            if (listener != null) {
                listener.onFailure(ErrorCode.AD_TIMES_UPPER_LIMIT.error);
            }
            return;
        }

        String adType = info.getAdType();
        String adUnitId = info.getAdUnitId();
        // The platform value is read but not used.
        info.getAdPlatform();
        String target = info.getTarget();
        // Mutable map shared with WGameSdk$2. Its callbacks add timestamps and counters to it, and
        // each report sends all of it as moreParams.
        Map<String, Object> params = MapBuilder.of("target", target);

        // An array, so WGameSdk$2 can change the flag and the retry decision holds across its
        // callbacks.
        final boolean[] useDefault = {false};

        // Only rewarded-video configs are handled (case-insensitive). Any other type returns
        // without calling the listener, which stays pending.
        if (GCAdType.REWARDED_VIDEO.name().equalsIgnoreCase(adType)) {
            WGameSdk$2 adListener = new WGameSdk$2(this, target, params, listener, useDefault, info, adUnitId);

            rewardedVideoAd = WAD.get().loadRewardedVideoAd(get().getContext(), adUnitId, adListener);
            if (rewardedVideoAd == null) {
                AppUtils.logError(TAG, "rewardedVideoAd null");
                if (reward_listener[0] != null) {
                    reward_listener[0].onFailure(ErrorCode.AD_ERROR_NOT_ENABLED.error);
                    reward_listener[0] = null;
                }
                return;
            }
            // The ad is shown here only if it is already ready. Otherwise showing is left to
            // adListener's onLoadSuccess and onCache, which both call show.
            if (rewardedVideoAd != null && rewardedVideoAd.isReady()) {
                rewardedVideoAd.setTarget(target.toString());
                rewardedVideoAd.setListener(adListener);
                AppUtils.logError(TAG, "rewardedVideoAd show");
                REWARDED_VIDEO = true;
                rewardedVideoAd.show(get().getContext());
            }
        }

    }

    private Map<String, Integer> reUpdateAdActionProxyTimes = new HashMap<>();

    /**
     * Runs the request and retries it at most once. The retry happens only after an unauthorized
     * error and only if refreshing the user token succeeds; a failed refresh returns that refresh
     * error instead. Any exception thrown on the way becomes SYSTEM_ERROR, so callers always get a
     * ValueHolder.
     */
    public ValueHolder<List<GCRewardResult>> updateAdAction(String adAction, Map<String, Object> moreParams, RewardedVideoAd rewardedAd) {
        try {
            ValueHolder<List<GCRewardResult>> ret = updateAdActionProxy(adAction, moreParams, rewardedAd);
            // On an unauthorized answer, refresh the user token and retry once
            if (ret.parent != null && ret.parent.code == ErrorCode.UNAUTHORIZED.error.code) {
                ErrorException res = WCoreApiManager.getInstance().ensureUserToken().parent;
                if (res != null) {
                    return new ValueHolder(res);
                }
                return updateAdActionProxy(adAction, moreParams, rewardedAd);
            }
            return ret;
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ValueHolder(ErrorCode.SYSTEM_ERROR.error);
        }

    }

    /**
     * Builds, encrypts, posts and parses one ad-action report. Each failure returns a ValueHolder
     * with an ErrorException in parent. Success returns a list in value, which may be empty.
     */
    public ValueHolder<List<GCRewardResult>> updateAdActionProxy(String adAction, Map<String, Object> moreParams, RewardedVideoAd rewardedAd) {
        String adTrackingId = null;
        String adInfoStr = null;
        // rewardedAd may be null, in which case no tracking id or ad info is added.
        if (rewardedAd != null) {
            adTrackingId = rewardedAd.getAdTrackingId();
            AdInfo adInfo = rewardedAd.getAdInfo();
            if (adInfo != null) {
                adInfoStr = adInfo.toString();
            }
        }
        Map<String, Object> moreParams2 = new HashMap<>();
        try {
            // The ad info text is parsed as a JSON object into extra params. Null text gives null,
            // so nothing is added, and text that does not parse is caught and logged.
            Map<String, Object> map = GsonHolder.getInstance().gson.fromJson(adInfoStr, (new TypeToken<Map<String, Object>>() {
            }).getType());
            if (map != null) {
                moreParams2.putAll(map);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A TreeMap keeps keys sorted, and a later put replaces an earlier one, so the order of
        // the steps below decides which source wins. For example, an ad_type in moreParams is
        // replaced near the end by rewardedAd.getAdType().name() whenever that call succeeds.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("client_id", WCoreData.get().getString("client_id"));
        params.put("channel_id", WCoreData.get().getString("channel_id"));
        params.put("heartbeat", String.valueOf(WCoreData.get().getLocalHeartbeatCount()));
        params.put("ad_action", adAction);
        String userId = WCoreData.get().getString("user_id");
        if (!WCoreConfigUtil.isBlankOrNull(userId)) {
            params.put("user_id", userId);
        }
        if (!WCoreConfigUtil.isBlankOrNull(adTrackingId)) {
            params.put("ad_tracking_id", adTrackingId);
        }

        String androidId = WCoreData.get().getAndroidId();
        if (!WCoreConfigUtil.isBlankOrNull(androidId)) {
            params.put("android_id", androidId);
        }

        String ad_vertising_id = WCoreData.get().getString("ad_vertising_id");
        if (!WCoreConfigUtil.isBlankOrNull(ad_vertising_id)) {
            params.put("ad_vertising_id", ad_vertising_id);
        }
        // The same stored OAID is sent under three keys, and the umeng id under two.
        String umeng_oaid = WCoreData.get().getString("umeng_oaid");
        if (!WCoreConfigUtil.isBlankOrNull(umeng_oaid)) {
            params.put("oaid", umeng_oaid);
        }

        if (!WCoreConfigUtil.isBlankOrNull(umeng_oaid)) {
            params.put("umeg_oaid", umeng_oaid);
            params.put("umeng_oaid", umeng_oaid);
        }
        String umeng_id = WCoreData.get().getString("umeng_id");
        if (!WCoreConfigUtil.isBlankOrNull(umeng_id)) {
            params.put("umeg_id", umeng_id);
            params.put("umeng_id", umeng_id);
        }
        String github_oaid = WCoreData.get().getString("github_oaid");
        if (!WCoreConfigUtil.isBlankOrNull(github_oaid)) {
            params.put("github_oaid", github_oaid);
        }
        String msa_oaid = WCoreData.get().getString("msa_oaid");
        if (!WCoreConfigUtil.isBlankOrNull(msa_oaid)) {
            params.put("msa_oaid", msa_oaid);
        }

        // A screen size class of LARGE or above counts as TABLET, anything smaller as
        // MOBILE_PHONE. The value is never blank, so device_type is always sent.
        String isPad = (WCoreData.get().getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "TABLET" : "MOBILE_PHONE";
        if (!WCoreConfigUtil.isBlankOrNull(isPad)) {
            params.put("device_type", isPad);
        }
        params.put("app_version_code", String.valueOf(AppInfo.getInstance().getVersionCode()));
        params.put("app_version_name", AppInfo.getInstance().getVersionName());
        // Environment flags can replace any key set above them.
        params.putAll(WCoreData.get().getEnvironmentFlags());

        String userCreateDate = WCoreData.getUserCreateDate();
        if (!WCoreConfigUtil.isBlankOrNull(userCreateDate)) {
            params.put("user_create_date", userCreateDate);
        }

        params.put("client_first_install_timestamp", String.valueOf(WCoreData.get().getFirstInstallTimestamp()));

        // Ad info goes in before moreParams, so a caller's key wins on a clash. Entries with a
        // null key or value are skipped, and the others are sent via toString.
        for (String key : moreParams2.keySet()) {
            Object value = moreParams2.get(key);
            if (key != null && value != null) {
                params.put(key, value.toString());
            }
        }

        for (String key : moreParams.keySet()) {
            Object value = moreParams.get(key);
            if (key != null && value != null) {
                params.put(key, value.toString());
            }
        }

        String userAttributionPlatform = WCoreData.get().getString("user_attribution_platform");
        if (!WCoreConfigUtil.isBlankOrNull(userAttributionPlatform)) {
            params.put("user_attribution_platform", userAttributionPlatform);
        }

        String adsparkDid = WCoreData.get().getString("adspark_did");
        if (!WCoreConfigUtil.isBlankOrNull(adsparkDid)) {
            params.put("did", adsparkDid);
        }

        // Removes ad_load_info if ad info or moreParams brought it in.
        try {
            if (params.containsKey("ad_load_info")) {
                params.remove("ad_load_info");
            }
        } catch (Exception ex) {
        }

        //ip
        try {
            // The whole stored int map is sent as one JSON string under client_ip_info. An empty
            // map adds nothing.
            ConcurrentHashMap<String, Integer> intConcurrentHashMap = WCoreData.get().intValues;
            if (intConcurrentHashMap.size() > 0) {
                params.put("client_ip_info", GsonHolder.getInstance().gson.toJson(intConcurrentHashMap));
            }
        } catch (Exception ex) {
        }
        try {
            // Each stored string value is copied under its own key and replaces any earlier entry
            // of that name. An exception stops the loop but keeps the entries already copied.
            ConcurrentHashMap<String, String> stringConcurrentHashMap = WCoreData.get().stringValues;
            Set<String> keys = stringConcurrentHashMap.keySet();
            Iterator<String> iter = keys.iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                params.put(key, stringConcurrentHashMap.get(key).toString());
            }
        } catch (Exception ex) {
        }
        String model = android.os.Build.MODEL;
        if (!WCoreConfigUtil.isBlankOrNull(model)) {
            params.put("model", model);
        }
        String board = android.os.Build.BOARD;
        if (!WCoreConfigUtil.isBlankOrNull(board)) {
            params.put("board", board);
        }
        String product = android.os.Build.PRODUCT;
        if (!WCoreConfigUtil.isBlankOrNull(product)) {
            params.put("product", product);
        }

        //报错计数
        try {
            // For each known ad error, the lifetime count and today's count are added only when
            // above zero. Example: a stored count of 3 for an error named X is sent as x_count=3,
            // and today's count goes under x_today_count.
            String[] adErrors = AD_ERROR.ERRORS;
            for (String adError : adErrors) {
                int errorCount = WCoreData.get().getInt("ad_error:" + adError);
                if (errorCount > 0) {
                    params.put(adError.toString().toLowerCase() + "_count", "" + errorCount);
                }
                int errorCountToday = WCoreData.get().getInt(DateUtil.getTodayString() + ":ad_error:" + adError);
                if (errorCountToday > 0) {
                    params.put(adError.toString().toLowerCase() + "_today_count", "" + errorCountToday);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String ua = DeviceInfo.getUserAgent();
            if (!WCoreConfigUtil.isBlankOrNull(ua)) {
                params.put("ua", ua);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            params.put("os_version", "" + Build.VERSION.SDK_INT);
        } catch (Exception ex) {
        }

        try {
            // Uses the handle's type, replacing the caller's ad_type. With a null rewardedAd the
            // exception is swallowed and the caller's value stays.
            params.put("ad_type", rewardedAd.getAdType().name());
        } catch (Exception e) {
        }

        try {
            params.put("local_ad_close_times", "" + WCoreData.get().getInt("local_ad_close"));
        } catch (Exception e) {
        }

        //原始数据
        AppUtils.logMessage(TAG, "开始加密:\n" + GsonHolder.getInstance().logGson.toJson(params));

        // Only the encrypted data and key pair are posted. If either is missing, the request is
        // not sent and ENCRYPTION_FAILED is returned.
        Map<String, String> data = RequestSigner.getInstance().encrypt(params);

        String data2 = data.get("data");
        String key2 = data.get("key");

        if (data2 == null || key2 == null) {
            AppUtils.logMessage(TAG, "加密失败" + adAction);
            return new ValueHolder(ErrorCode.ENCRYPTION_FAILED.error);
        }

        CoreApi coreApi = CoreApi.getInstance();

        ValueHolder<String> res;

        // Checks run in this order: preconditions, then login, then the POST. res ends with either
        // an error in parent or the decrypted data string in value.
        ErrorException res2 = coreApi.checkPreconditions();
        if (res2 != null) {
            res = ValueHolder.<String>builder().value;
            res.parent = res2;
        } else if (!CoreApi.isLoggedIn()) {
            res = new ValueHolder(ErrorCode.UNAUTHORIZED.error);
        } else {
            Map<String, String> dataMap = new HashMap<>();

            dataMap.put("data", data2);
            dataMap.put("key", key2);

            // X-CENTER is put in first and the common headers added after it, so a common header
            // with the same name would replace it.
            Map<String, String> headers = MapBuilder.of("X-CENTER", "AD");
            headers.putAll(coreApi.buildHeaders());

            Response response = coreApi.postToAnyServer("core/api/ad/update/action/v2", headers, GsonHolder.getInstance().gson.toJson(dataMap));

            if (response == null) {
                res = new ValueHolder(ErrorCode.REQUEST_FAILURE.error);
            } else {
                ApiResult apiResult = coreApi.parseRestResponse(response);
                if (apiResult.error != null) {
                    res = new ValueHolder(apiResult.error);
                } else {
                    // The reply's data object holds another encrypted data and key pair. That pair
                    // is decrypted and checked before anything in it is used.
                    String data_ = null, key = null;
                    JSONObject json = apiResult.json;
                    List<String> errMessages = new ArrayList<>();
                    try {
                        data_ = json.getJSONObject("data").getString("data");
                        key = json.getJSONObject("data").getString("key");
                        Map<String, String> reData = new HashMap<>();
                        reData.put("data", data_);
                        reData.put("key", key);

                        Map<String, Object> data3 = RequestSigner.getInstance().decrypt(reData);

                        ApiResult errorApiResult = CoreApi.checkDecryption(data3);
                        if (errorApiResult != null) {
                            res = new ValueHolder(errorApiResult.error);
                        } else {
                            AppUtils.logMessage("WCoreApi", "updateAdAction decrypt:" + data3);
                            // The decrypted data entry is cast to String, and the log line parses
                            // it as JSON. A payload that is not a JSON object therefore ends in
                            // the JSONException branch as DATA_PARSE_FAILURE.
                            String data2_ = ((String) data3.get("data")).toString();
                            AppUtils.logMessage("WCoreApi", "updateAdAction data2" + ":\n" + new JSONObject(data2_).toString(4));

                            res = new ValueHolder(data2_);
                        }
                    } catch (JSONException ex) {
                        AppUtils.logMessage("WCoreApi", ex.getMessage());
                        ex.printStackTrace();
                        res = new ValueHolder(ErrorCode.DATA_PARSE_FAILURE.error);
                    }

                }
            }

        }

        // Any error found above is returned as-is in a new holder. Otherwise the data string is
        // parsed for optional strategy, config and data sections.
        if (res.parent != null) {
            return new ValueHolder(res.parent);
        } else {
            String s = res.value;

            List<GCRewardResult> list = new ArrayList<>();

            try {
                JSONObject data2Json = new JSONObject(s);

                // Strategy and config updates are stored and applied before the reward list is
                // read, so they take effect even if the list fails to parse.
                if (!data2Json.isNull("strategy")) {
                    JSONObject strategyJson = data2Json.getJSONObject("strategy");
                    if (!strategyJson.isNull("update_timestamp")) {
                        long updateTimestamp = strategyJson.getLong("update_timestamp");

                        WCoreData.get().putLong("strategy_update_timestamp", updateTimestamp);
                    }
                    if (!strategyJson.isNull("data")) {
                        JSONArray strategyJsonArray = strategyJson.getJSONArray("data");
                        WCoreConfigUtil.handleAttributionItems(strategyJsonArray);
                    }
                }

                if (!data2Json.isNull("config")) {
                    JSONObject configJson = data2Json.getJSONObject("config");
                    if (!configJson.isNull("update_timestamp")) {
                        long updateTimestamp = configJson.getLong("update_timestamp");
                        WCoreData.get().putLong("config_update_timestamp", updateTimestamp);
                    }
                    if (!configJson.isNull("data")) {
                        JSONObject config = configJson.getJSONObject("data");
                        try {
                            // A failure while applying config is ignored, so parsing goes on to
                            // the reward data.
                            WCoreConfigUtil.applyServerConfig(config);
                        } catch (Exception ex) {
                        }
                    }
                }

                if (!data2Json.isNull("data")) {
                    JSONArray data2JsonArray = data2Json.getJSONArray("data");
                    // Each item needs rewardType and rewardValue. One bad item discards the whole
                    // list and sends control to the catch, which returns an empty list, not an
                    // error.
                    for (int j = 0; j < data2JsonArray.length(); j++) {
                        JSONObject data2JsonItem = data2JsonArray.getJSONObject(j);
                        String rewardType = data2JsonItem.getString("rewardType");
                        String rewardValue = data2JsonItem.getString("rewardValue");

                        list.add(GCRewardResult.newBuilder().rewardType(rewardType).rewardValue(rewardValue).build());
                    }

                    return new ValueHolder(list);

                }
            } catch (Exception e) {
            }

            // Reached when the reply has no data section or any parse step threw. Callers then see
            // success with zero rewards.
            return new ValueHolder(new ArrayList<>());
        }
    }

    /**
     * Result callback for reward. onSuccess receives the parsed reward list, and onFailure
     * receives the ErrorException from the step that failed.
     */
    public interface Listener {
        void onSuccess(List<GCRewardResult> result);

        void onFailure(ErrorException errorException);
    }

    public interface HintListener {
        void onToast(String msg);

        void onDialog(String msg);
    }

    public interface IStrategyListener {
        void onStrategy(int strategyId);
    }

    /**
     * Told when a rewarded video is shown and when it is closed.
     */
    public interface VideoAdShowListener {
        void onShow();
        void onClose();
    }

    /**
     * Called each time the ad reports its reward verify result, before the close report is sent.
     */
    public interface IRewardVerifyListener {
        void onRewardVerify();
    }

}
