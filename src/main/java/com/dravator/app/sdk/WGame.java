/*
 * Singleton entry point that shows ads, runs rewarded video requests and reports ad actions to the
 * server. reward() loads a rewarded video with a WGame$1 listener and stores the caller's listener
 * in a one-element slot. Each callback that delivers to that slot clears it afterwards. Every ad
 * action goes through updateAdAction, which builds a sorted map of device, app and ad fields,
 * signs it, posts it, and decodes the reply into a WGameResult. The result's strategy, config and
 * messages are then applied, and messages reach the app through HintListener.
 */
package com.dravator.app.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.RelativeLayout;

import com.dravator.app.graphql.gen.types.GCAdType;
import com.dravator.app.graphql.gen.types.WGameConfig;
import com.dravator.app.graphql.gen.types.WGameResult;
import com.dravator.app.graphql.gen.types.WGameStrategy;
import com.dravator.app.graphql.gen.types.WMessage;
import com.dravator.app.graphql.gen.types.WMessageShowType;
import com.dravator.app.graphql.gen.types.WRewardResult;
import com.dravator.app.sdk.view.WNativeAdView;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AD_ERROR;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppInfo;
import unnamed.AppUtils;
import unnamed.ApiResult;
import unnamed.CoreApi;
import unnamed.DateUtil;
import unnamed.DeviceInfo;
import unnamed.ErrorCode;
import unnamed.ErrorException;
import unnamed.GsonHolder;
import unnamed.InterstitialFullAd;
import unnamed.InterstitialAdListener;
import unnamed.MapBuilder;
import unnamed.RequestSigner;
import unnamed.RewardedVideoAd;
import unnamed.RewardedVideoAdHandle;
import unnamed.RewardedVideoListener;
import com.google.gson.reflect.TypeToken;
import unnamed.ValueHolder;
import unnamed.WCoreApiManager;
import unnamed.WCoreConfigUtil;

public class WGame {
    private final static String TAG = "WGame";
    /**
     * Values passed as the action argument of updateAdAction and sent to the server as ad_action.
     */
    public final static String SHOW = "show";
    public final static String CLICK = "click";
    public final static String VERIFY = "verify";
    public final static String CLOSE = "close";
    public final static String SKIP = "skip";

    public final static String PAGE_NAME = "page_name";
    public final static String BUTTON_NAME = "button_name";
    public final static String ACTION_TYPE = "action_type";

    private static WGame instance;

    private InterstitialFullAd interstitialFullAd;

    /**
     * One-element slot for the pending reward listener, shared with the callback classes. A
     * delivery sets it to null so later callbacks stay silent, and each reward() call replaces it.
     */
    RewardListener[] reward_listener = new RewardListener[1];
    Context context;
    private HintListener hintListener;
    VideoAdShowListener videoAdShowListener;


    public void setVideoAdShowListener(VideoAdShowListener videoAdShowListener) {
        this.videoAdShowListener = videoAdShowListener;
    }

    public void setHintListener(HintListener hintListener) {
        this.hintListener = hintListener;
    }

    public void setContext(Context context) {
        this.context = context;
        // Preloading happens only when the privacy consent flag is set and the preload switch is
        // on.
        if (WCoreData.get().getBoolean("authorize_privacy")) {
            if (WCoreData.get().getBoolean("enabled_wgame_sdk_preload_ad_rewarded_video")) {
                preloadAd();
            }
        } else {
            AppUtils.logMessage(TAG, "用户未同意协议");
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * 显示原生广告
     *
     * @param context    上下文
     * @param layout     父容器
     * @param adUnitID   广告id
     */
    public void enter(Context context, String target,
                      RelativeLayout layout, String adUnitID) {
        AppUtils.logMessage(TAG, "enter:");
        // These checks return silently in this order: missing layout, native ads disabled, native
        // limit reached, blank ad unit id. If all pass, the layout's children are replaced by a
        // WNativeAdView that fills it (-1 is MATCH_PARENT).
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
        if (WCoreConfigUtil.isBlankOrNull(adUnitID)) {
            AppUtils.logMessage(TAG, "adUnitId null");
            return;
        }
        // 移除所有子view
        layout.removeAllViews();
        // 将原生广告view添加到父容器
        layout.addView(new WNativeAdView(context, adUnitID), new RelativeLayout.LayoutParams(-1, -1));
        AppUtils.logMessage(TAG, "enter native exec");
    }

    /**
     * Lazily creates the single instance. The method itself is synchronized, so concurrent first
     * calls get the same object.
     */
    public synchronized static WGame get() {
        if (instance == null) {
            synchronized (WGame.class) {
                instance = new WGame();
            }
        }
        return instance;
    }

    public interface RewardListener {
        void onSuccess(WRewardResult rewardResult);

        void onFailure(ErrorException errorException);
    }

    public interface HintListener {
        void onToast(String text);

        void onDialog(String text);
    }

    public interface VideoAdShowListener {
        void onShow();

        void onClose();
    }

    /**
     * 配置功能开关
     */
    private void handlerConfig(WGameConfig config) {
        if (config == null) {
            return;
        }
        try {
            // The two steps are wrapped separately, so an unparseable timestamp does not stop the
            // JSON config from being applied, and the reverse.
            Long updateTimestamp = Long.valueOf(config.getUpdateTimestamp());
            WCoreData.get().putLong("config_update_timestamp", updateTimestamp);
        } catch (Exception e) {

        }
        try {
            String configInfo = config.getJson();
            JSONObject configJson = new JSONObject(configInfo);
            WCoreConfigUtil.applyServerConfig(configJson);
        } catch (Exception e) {

        }
    }

    /**
     * 消息提示
     */
    private void handlerMessage(List<WMessage> messages) {
        // Message types other than TOAST and DIALOG are ignored, and nothing is shown when no hint
        // listener is set.
        if (messages == null || messages.size() == 0) {
            return;
        }
        for (WMessage message : messages) {
            WMessageShowType showType = message.getShowType();
            String messageContent = message.getContent();
            if (showType == WMessageShowType.TOAST) {
                if (hintListener != null) {
                    hintListener.onToast(messageContent);
                }
            } else if (showType == WMessageShowType.DIALOG) {
                if (hintListener != null) {
                    hintListener.onDialog(messageContent);
                }
            }
        }
    }

    /**
     * 策略配置
     */
    private void handlerStrategy(WGameStrategy strategy) {
        if (strategy == null) {
            return;
        }
        try {
            // As in handlerConfig, a bad timestamp does not block the strategy update.
            Long updateTimestamp = Long.valueOf(strategy.getUpdateTimestamp());
            WCoreData.get().putLong("strategy_update_timestamp", updateTimestamp);
        } catch (Exception e) {
        }
        try {
            WCoreConfigUtil.updateStrategyItems(strategy.getStrategys());
        } catch (Exception e) {
        }
    }

    private void preloadAd() {
        // The returned handle is not stored; reward() gets its own handle through WAD.
        WAD.get().loadRewardedVideoAd(context,
                WFlowAdUnitIdUtils.get().getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO),
                new RewardedVideoListener());
    }

    RewardedVideoAdHandle rewardedVideoAd;

    public void reward(WGameRewardConfig config,
                       RewardListener listener) {
        AppUtils.logMessage(TAG, "reward");
        // The slot is filled before the checks so that the risk path can report through it and
        // then clear it.
        reward_listener[0] = listener;
        if (WCoreData.get().isHighRisk()) {
            AppUtils.logMessage(TAG, "risk");
            if (reward_listener[0] != null) {
                reward_listener[0].onFailure(ErrorCode.RISK_DEVICE.error);
                reward_listener[0] = null;
            }
            return;
        }
        // This null-config check and the limit check below report through the listener argument.
        if (config == null) {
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
        String adType = config.getAdType();
        String adUnitId = config.getAdUnitId();
        config.getAdPlatform();
        String target = config.getTarget();
        Map params = MapBuilder.of("target", target);
        // Only a REWARDED_VIDEO ad type, compared case-insensitively, starts a load. Any other
        // type returns without calling the listener.
        if (GCAdType.REWARDED_VIDEO.name().equalsIgnoreCase(adType)) {
            WGame$1 adListener = new WGame$1(this, target, params, listener);
            rewardedVideoAd = WAD.get().loadRewardedVideoAd(getContext(), adUnitId, adListener);
            if (rewardedVideoAd == null) {
                AppUtils.logError(TAG, "rewardedVideoAd null");
                if (reward_listener[0] != null) {
                    reward_listener[0].onFailure(ErrorCode.AD_ERROR_NOT_ENABLED.error);
                    reward_listener[0] = null;
                }
            } else {
                // A ready handle is shown at once. Otherwise the listener's onLoadSuccess or
                // onCache shows it when the load completes.
                if (rewardedVideoAd.isReady()) {
                    rewardedVideoAd.setTarget(target.toString());
                    rewardedVideoAd.setListener(adListener);
                    AppUtils.logError(TAG, "rewardedVideoAd show");
                    rewardedVideoAd.show(getContext());
                }
            }
        }
    }

    /**
     * Sends one ad action and retries once after a token refresh when the first answer is
     * UNAUTHORIZED. That includes the not-logged-in case produced by updateAdActionProxy. A failed
     * refresh returns its own error, and any exception yields SYSTEM_ERROR.
     */
    public ValueHolder<WGameResult> updateAdAction(String action, Map<String, Object> params, RewardedVideoAd rewardedVideoAd) {
        try {
            ValueHolder<WGameResult> out = updateAdActionProxy(action, params, rewardedVideoAd);
            if (out.parent != null && out.parent.code == ErrorCode.UNAUTHORIZED.error.code) {
                ErrorException tokenError = WCoreApiManager.getInstance().ensureUserToken().parent;
                if (tokenError != null) {
                    return new ValueHolder<>(tokenError);
                }
                return updateAdActionProxy(action, params, rewardedVideoAd);
            }
            return out;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ValueHolder<>(ErrorCode.SYSTEM_ERROR.error);
    }


    /**
     * Builds, signs and posts the report for one ad action and returns the parsed server result or
     * an error holder. Fields are collected in a TreeMap, so keys stay sorted and a later put
     * overwrites an earlier one. The order of the blocks below therefore decides which source wins
     * for a key they share.
     */
    public ValueHolder<WGameResult> updateAdActionProxy(String action, Map<String, Object> params, RewardedVideoAd rewardedVideoAd) {
        //获取广告模块返回的数据处理
        String wgameAdData = null;
        String ad_tracking_id = null;
        // Without an ad handle, no tracking id or ad info is added.
        if (rewardedVideoAd != null) {
            ad_tracking_id = rewardedVideoAd.getAdTrackingId();
            AdInfo adInfo = rewardedVideoAd.getAdInfo();
            if (adInfo != null) {
                wgameAdData = adInfo.toString();
            }
        }
        Map<String, Object> map = new HashMap<>();
        try {
            // The ad info string is parsed as JSON into a map. A null string gives null and a
            // parse failure is printed; either way map stays empty.
            Map<String, Object> adData = GsonHolder.getInstance().gson.fromJson(wgameAdData, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (adData != null) {
                map.putAll(adData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> nameValuePairs = new TreeMap<>();
        nameValuePairs.put("client_id", WCoreData.get().getString("client_id"));
        nameValuePairs.put("channel_id", WCoreData.get().getString("channel_id"));
        nameValuePairs.put("heartbeat", String.valueOf(WCoreData.get().getLocalHeartbeatCount()));
        nameValuePairs.put("ad_action", action);
        String userId = WCoreData.get().getString("user_id");
        if (!WCoreConfigUtil.isBlankOrNull(userId)) {
            nameValuePairs.put("user_id", userId);
        }

        if (!WCoreConfigUtil.isBlankOrNull(ad_tracking_id)) {
            nameValuePairs.put("ad_tracking_id", ad_tracking_id);
        }

        String androidId = WCoreData.get().getAndroidId();
        if (!WCoreConfigUtil.isBlankOrNull(androidId)) {
            nameValuePairs.put("android_id", androidId);
        }
        String ad_vertising_id = WCoreData.get().getString("ad_vertising_id");
        if (!WCoreConfigUtil.isBlankOrNull(ad_vertising_id)) {
            nameValuePairs.put("ad_vertising_id", ad_vertising_id);
        }
        String oaid = WCoreData.get().getString("umeng_oaid");
        if (!WCoreConfigUtil.isBlankOrNull(oaid)) {
            nameValuePairs.put("oaid", oaid);
        }
        // The same OAID value is sent under three keys.
        if (!WCoreConfigUtil.isBlankOrNull(oaid)) {
            nameValuePairs.put("umeg_oaid", oaid);
            nameValuePairs.put("umeng_oaid", oaid);
        }
        String umeng_id = WCoreData.get().getString("umeng_id");
        if (!WCoreConfigUtil.isBlankOrNull(umeng_id)) {
            nameValuePairs.put("umeg_id", umeng_id);
            nameValuePairs.put("umeng_id", umeng_id);
        }
        String github_oaid = WCoreData.get().getString("github_oaid");
        if (!WCoreConfigUtil.isBlankOrNull(github_oaid)) {
            nameValuePairs.put("github_oaid", github_oaid);
        }
        String msa_oaid = WCoreData.get().getString("msa_oaid");
        if (!WCoreConfigUtil.isBlankOrNull(msa_oaid)) {
            nameValuePairs.put("msa_oaid", msa_oaid);
        }
        // Uses only the masked screen size: LARGE or XLARGE counts as TABLET, and anything smaller
        // as MOBILE_PHONE. For example, NORMAL (2) is below LARGE (3), so it becomes MOBILE_PHONE.
        int screenLayout = (WCoreData.get().getContext().getResources().getConfiguration().screenLayout) & Configuration.SCREENLAYOUT_SIZE_MASK;
        String deviceType = null;
        if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            deviceType = "TABLET";
        } else {
            deviceType = "MOBILE_PHONE";
        }
        if (!WCoreConfigUtil.isBlankOrNull(deviceType)) {
            nameValuePairs.put("device_type", deviceType);
        }
        nameValuePairs.put("app_version_code", String.valueOf(AppInfo.getInstance().getVersionCode()));
        nameValuePairs.put("app_version_name", AppInfo.getInstance().getVersionName());
        Map<String, String> environmentFlags = WCoreData.get().getEnvironmentFlags();
        nameValuePairs.putAll(environmentFlags);
        String userCreateDate = WCoreData.get().getUserCreateDate();
        if (!WCoreConfigUtil.isBlankOrNull(userCreateDate)) {
            nameValuePairs.put("user_create_date", userCreateDate);
        }
        nameValuePairs.put("client_first_install_timestamp", String.valueOf(WCoreData.get().getFirstInstallTimestamp()));

        // Ad info fields override the device fields above when keys match, and entries with a null
        // key or value are skipped.
        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (key == null || value == null)
                continue;
            nameValuePairs.put(key, value.toString());
        }
        // params override ad info. For example, an ad_tracking_id in params replaces the one read
        // from the ad handle.
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (key == null || value == null)
                continue;
            nameValuePairs.put(key, value.toString());
        }
        String userAttributionPlatform = WCoreData.get().getString("user_attribution_platform");
        if (!WCoreConfigUtil.isBlankOrNull(userAttributionPlatform)) {
            nameValuePairs.put("user_attribution_platform", userAttributionPlatform);
        }
        String did = WCoreData.get().getString("adspark_did");
        if (!WCoreConfigUtil.isBlankOrNull(did)) {
            nameValuePairs.put("did", did);
        }
        try {
            // ad_load_info is removed after all the merges, so it is never sent, whichever source
            // supplied it.
            if (nameValuePairs.containsKey("ad_load_info")) {
                nameValuePairs.remove("ad_load_info");
            }
        } catch (Exception e) {

        }

        try {
            // client_ip_info is the JSON form of intValues and is added only when that map is
            // non-empty.
            ConcurrentHashMap clientIpInfo = WCoreData.get().intValues;
            if (clientIpInfo.size() > 0) {
                nameValuePairs.put("client_ip_info", GsonHolder.getInstance().gson.toJson(clientIpInfo));
            }
        } catch (Exception e) {
        }
        try {
            // Every entry of stringValues is copied in as a string and overrides any earlier value
            // under the same key.
            ConcurrentHashMap extraParams = WCoreData.get().stringValues;
            for (Object key : extraParams.keySet()) {
                nameValuePairs.put((String) key, extraParams.get(key).toString());
            }
        } catch (Exception e) {
        }

        String model = Build.MODEL;
        if (!WCoreConfigUtil.isBlankOrNull(model)) {
            nameValuePairs.put("model", model);
        }
        String board = Build.BOARD;
        if (!WCoreConfigUtil.isBlankOrNull(board)) {
            nameValuePairs.put("board", board);
        }
        String product = Build.PRODUCT;
        if (!WCoreConfigUtil.isBlankOrNull(product)) {
            nameValuePairs.put("product", product);
        }

        try {
            // For each listed ad error code, the total and today's counts are sent when positive.
            // For example, code "X" with a total of 3 adds x_count=3, and a count of 1 today adds
            // x_today_count=1.
            for (String errorCode : AD_ERROR.ERRORS) {
                int errorNum = WCoreData.get().getInt("ad_error:" + errorCode);
                if (errorNum > 0) {
                    nameValuePairs.put(errorCode.toString().toLowerCase() + "_count", "" + errorNum);
                }
                int errorTodayNum = WCoreData.get().getInt(
                        DateUtil.getTodayString() + ":ad_error:" + errorCode);
                if (errorTodayNum > 0) {
                    nameValuePairs.put(errorCode.toString().toLowerCase() + "_today_count", "" + errorTodayNum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String ua = DeviceInfo.getUserAgent();
            if (!WCoreConfigUtil.isBlankOrNull(ua)) {
                nameValuePairs.put("ua", ua);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            nameValuePairs.put("os_version", Build.VERSION.SDK_INT + "");
        } catch (Exception e) {
        }
        try {
            // This replaces any ad_type from params with the handle's enum name. When the handle
            // is null, the exception is swallowed and the params value stays.
            String adType = rewardedVideoAd.getAdType().name();
            nameValuePairs.put("ad_type", adType);
        } catch (Exception e) {

        }
        try {
            int localAd = WCoreData.get().getInt("local_ad_close");
            nameValuePairs.put("local_ad_close_times", localAd + "");
        } catch (Exception e) {
        }
        AppUtils.logMessage("WGame", "开始加密:\n" + GsonHolder.getInstance().prettyGson.toJson(nameValuePairs));
        Map<String, String> encryptMap = RequestSigner.getInstance().sign(nameValuePairs);
        String data = encryptMap.get("data");
        String key = encryptMap.get("key");
        // The signer must return both data and key; if either is missing, no request is made.
        if (data == null || key == null) {
            AppUtils.logMessage("WGame", "加密失败" + action);
            return new ValueHolder<>(ErrorCode.ENCRYPTION_FAILED.error);
        }
        CoreApi coreApi = CoreApi.getInstance();
        ErrorException initError = coreApi.checkPreconditions();
        ValueHolder updateResult;
        if (initError != null) {
            updateResult = (ValueHolder) ValueHolder.empty().value;
            updateResult.parent = initError;
        } else if (!CoreApi.isLoggedIn()) {
            updateResult = new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
        } else {
            HashMap<String, Object> bodyMap = new HashMap<>();
            bodyMap.put("data", data);
            bodyMap.put("key", key);
            // Headers from buildHeaders are added after X-CENTER, so they take precedence for a
            // shared name.
            HashMap headers = MapBuilder.of("X-CENTER", "AD");
            headers.putAll(coreApi.buildHeaders());
            Response response = coreApi.postToAnyServer("core/api/ad/update/action/wgame", headers,
                    GsonHolder.getInstance().gson.toJson(bodyMap));
            if (response == null) {
                updateResult = new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
            } else {
                ApiResult apiResult = coreApi.parseRestResponse(response);
                if (apiResult.error != null) {
                    updateResult = new ValueHolder<>(apiResult.error);
                } else {
                    JSONObject responseJson = apiResult.json;
                    new ArrayList<>();
                    try {
                        // The reply carries its payload as data.data and data.key. checkDecryption
                        // returns an ApiResult only on failure; on success the decrypted data
                        // entry holds the result JSON string.
                        JSONObject dataJson = responseJson.getJSONObject("data");
                        String encryptedData = dataJson.getString("data");
                        String encryptedKey = dataJson.getString("key");
                        HashMap<String, String> encrypted = new HashMap<>();
                        encrypted.put("data", encryptedData);
                        encrypted.put("key", encryptedKey);
                        Map decrypted = RequestSigner.getInstance().decrypt(encrypted);
                        ApiResult decryptResult = CoreApi.checkDecryption(decrypted);
                        if (decryptResult != null) {
                            updateResult = new ValueHolder<>(decryptResult.error);
                        } else {
                            AppUtils.logMessage("WCoreApi", "wGameUpdateAd decrypt:" + decrypted);
                            String responseData = ((String) decrypted.get("data")).toString();
                            AppUtils.logMessage("WCoreApi", "wGameUpdateAd data:\n" + new JSONObject(responseData).toString(4));
                            updateResult = new ValueHolder<>(responseData);
                        }
                    } catch (JSONException e) {
                        AppUtils.logMessage("WCoreApi", e.getMessage());
                        e.printStackTrace();
                        updateResult = new ValueHolder<>(ErrorCode.DATA_PARSE_FAILURE.error);
                    }
                }
            }
        }
        // Past this check only the success path remains, and the strategy, config and messages are
        // applied in that order before returning.
        if (updateResult.parent != null) {
            return new ValueHolder<>(updateResult.parent);
        }
        String wGameUpdateAd = (String) updateResult.value;
        WGameResult res = GsonHolder.getInstance().gson.fromJson(wGameUpdateAd, WGameResult.class);
        res.getReward();
        handlerStrategy(res.getStrategy());
        handlerConfig(res.getConfig());
        handlerMessage(res.getMessage());
        return new ValueHolder(res);
    }

    /**
     * Shows an interstitial with the DEFAULT target.
     */
    public void showInter(Context context) {
        showInter(context, "DEFAULT");
    }

    public void showInter(Context context, String target) {
        // Returns silently during app store review, when ads are blocked, at the interstitial
        // limit, or while the cooldown has seconds left.
        boolean appStoreReview = WCoreData.get().getBoolean("app_store_review");
        AppUtils.logMessage(TAG, "appStoreReview:" + appStoreReview);
        if (appStoreReview) {
            return;
        }
        boolean review = WCoreData.get().shouldBlockAds();
        AppUtils.logMessage(TAG, "review:" + review);
        if (review) {
            return;
        }
        boolean maxLimtAd = WCoreData.get().isAdLimitReached(AdType.INTERSTITIAL_FULL);
        if (maxLimtAd) {
            AppUtils.logMessage(TAG, "maxLimtAd:" + maxLimtAd);
            return;
        }
        int intervals = WCoreData.get().getAdCooldownSeconds(AdType.INTERSTITIAL_FULL);
        if (intervals > 0) {
            AppUtils.logMessage(TAG, "intervals:" + intervals);
            return;
        }
        // The handle is kept in a field so the onShow callback can pass it to the report.
        interstitialFullAd = WAD.get().loadInterstitialFullAd(context, WFlowAdUnitIdUtils.get().getAdUnitId(AdPlatform.GROMORE, AdType.INTERSTITIAL_FULL), new InterstitialAdListener() {
            @Override
            public void onShow(AdInfo p0) {
                super.onShow(p0);
                // The SHOW report runs on an io thread and then completes the stream, and the
                // consumer ignores any result.
                Flowable.create(new FlowableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(@NonNull FlowableEmitter<Object> e) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("ad_type", AdType.INTERSTITIAL_FULL.getValue());
                                map.put("target", target);
                                updateAdAction(SHOW, map, interstitialFullAd);
                                e.onComplete();
                            }
                        }, BackpressureStrategy.DROP)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object valueHolder) {
                            }
                        });
            }
        });
        if (interstitialFullAd != null) {
            // The interstitial is shown here only if it is already ready.
            if (interstitialFullAd.isReady()) {
                interstitialFullAd.show(context);
            }
        }
    }
}
