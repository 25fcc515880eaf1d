/*
 * Loads and shows one rewarded video ad through the bytedance open ad SDK with mediation, and
 * passes each SDK callback on to a RewardedVideoListener2 while reporting it as an analytics
 * event. The constructor copies settings from the AdLoadRequest and starts load() at once. When
 * the SDK returns an ad, the load callback stores it in rewardVideoAd, attaches the interaction
 * and download listeners, and only then signals onLoadSuccess. show(), isReady() and destory() all
 * act on that stored ad, so they do nothing useful before that callback has run. State such as
 * loaded, cached, ecpm and the base event fields is inherited from BaseImpl.
 */
package com.dravator.sdk.ad.impl.gromore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.app.common.data.WCoreData;
import com.dravator.app.sdk.LocalKeyBehaviorsEvent;
import com.dravator.app.sdk.WGameSdk;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdCandidate;
import unnamed.AdLoadRequest;
import unnamed.AppUtils;
import unnamed.ErrorCode;
import unnamed.EventReporter2;
import unnamed.RewardedVideoAdHandle;
import unnamed.RewardedVideoListener2;
import unnamed.SdkHelper;
import unnamed.TrackingManager;

/**
 * The class implements TTAppDownloadListener so that it can register itself as the ad's download
 * listener once the ad loads.
 */
public class RewardedVideoAdImpl extends BaseImpl implements RewardedVideoAdHandle, TTAppDownloadListener {

    /**
     * Callbacks read this field each time they fire, not a copy taken at load time, so a
     * setListener call after loading still redirects later events. Every use checks it for null
     * first.
     */
    public RewardedVideoListener2 listener;
    /**
     * Null until the SDK's load callback stores an ad, and null again after destory(). show() and
     * isReady() treat null as "no ad available".
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Read in load() to choose the slot orientation, so it must be assigned before load() runs in
     * the constructor.
     */
    public final AdOrientation orientation;
    /**
     * Passed to the mediation slot together with the inherited muted flag.
     */
    public final float volume;

    /**
     * Starts a network load as a side effect, so the listener carried by the request receives load
     * results without any further call.
     */
    public RewardedVideoAdImpl(AdLoadRequest adLoadRequest) {
        super(adLoadRequest);
        AppUtils.logMessage("RewardedVideoAdImpl", "RewardedVideoAdImpl");
        context = adLoadRequest.getContext();
        // Zero width and height are later passed unchanged to setImageAcceptedSize on the slot.
        width = 0;
        height = 0;
        HashMap extras = adLoadRequest.extras;
        orientation = adLoadRequest.orientation;
        volume = adLoadRequest.volume;
        this.listener = adLoadRequest.listener;
        this.codeId = adLoadRequest.adUnitId;
        // Must stay last, because load() reads context, codeId, orientation and volume. Calling it
        // earlier would build the slot from unset values.
        load();
    }

    @Override
    public void setListener(RewardedVideoListener2 listener) {
        // Only replaces the receiver of later callbacks. It neither reloads the ad nor replays
        // events that have already fired.
        this.listener = listener;
    }

    @Override
    public void load() {
        AppUtils.logMessage("RewardedVideoAdImpl", "load");
        // The load attempt is recorded before the request is sent, so it is counted even when the
        // SDK later reports an error.
        WCoreData.get().recordAdLoad(AdType.REWARDED_VIDEO);
        // A fresh TTAdNative is created from the current context on every load.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // 2 = horizontal, 1 = vertical
        int orientation = AdOrientation.HORIZONTAL == this.orientation ? 2 : 1;
        // Joins the stored client id, the game id and the user tag with colons. For example,
        // client_id "abc", gameId 42 and userTag "u1" give "abc:42:u1". A missing client_id would
        // appear as the text "null".
        String userId = WCoreData.get().getString("client_id") + ":" + gameId + ":" + userTag;

        // getCustomData() is called once for each of the four network keys, so each network gets
        // its own result from that call. The reward name and amount are left as null and 0 on the
        // slot, and the actual reward values arrive later through the reward callbacks.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(width, height)
                .setUserID(userId)
                .setOrientation(orientation)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(muted)
                        .setVolume(volume)
                        .setExtraObject("pangle", getCustomData())
                        .setExtraObject("gdt", getCustomData())
                        .setExtraObject("ks", getCustomData())
                        .setExtraObject("baidu", getCustomData())
                        .setExtraObject("context", context)
                        .setBidNotify(true)
                        .setScenarioId(scenarioId)
                        .setRewardName(null)
                        .setRewardAmount(0)
                        .build())
                .build();

        {
            // Reported before the request is issued, so every later load event in the reports can
            // be matched to a prior attempt.
            Map<String, Object> event = getBaseEvent();
            event.put("category", "TTAdNative_loadRewardVideoAd");
            EventReporter2.getInstance()
                    .report(event);
        }
        // The start time is captured as an effectively final local so that each anonymous callback
        // can compute its own elapsed load time from it.
        long currentTimeMillis = System.currentTimeMillis();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Elapsed milliseconds from the request to this failure, reported as "time".
                long time = System.currentTimeMillis() - currentTimeMillis;
                AppUtils.logMessage("RewardedVideoAdImpl", "TTAdNative_RewardVideoAdListener_onError code:" + code + " message:" + message);
                if (listener != null) {
                    // The listener is told about the failure before the event is reported, and
                    // getAdError is called again to build the report string.
                    listener.onLoadFailure(getAdError(code, message));
                }
                {
                    Map<String, Object> event = getBaseEvent();
                    event.put("category", "TTAdNative_RewardVideoAdListener_onError");
                    event.put("time", time);
                    event.put("ad_error", getAdError(code, message).toString());
                    EventReporter2.getInstance()
                            .report(event);
                }
                // Errors thrown by trackError are swallowed so they cannot escape into the SDK's
                // callback thread or stop this handler.
                try {
                    trackError(code, message);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                AppUtils.logMessage("RewardedVideoAdImpl", "TTAdNative_RewardVideoAdListener_onRewardVideoAdLoad");
                // loaded is set before the ad is stored, and it is also set by both cache
                // callbacks, so it can become true whichever of them arrives first.
                loaded = true;
                long time = System.currentTimeMillis() - currentTimeMillis;
                AppUtils.logMessage("RewardedVideoAdImpl", "onRewardVideoAdLoad time : " + time);
                rewardVideoAd = ad;
                // At load time the best eCPM across the mediation result is stored. onAdShow later
                // replaces it with the eCPM of the ad actually shown.
                setGMAdEcpmInfo(rewardVideoAd.getMediationManager().getBestEcpm());

                setGMAdLoadInfo(rewardVideoAd.getMediationManager().getAdLoadInfo());

                {
                    Map<String, Object> event = getBaseEvent();
                    event.put("category", "TTAdNative_RewardVideoAdListener_onRewardVideoAdLoad");
                    event.put("time", time);
                    event.put("ad_info", getAdInfo().toString());
                    EventReporter2.getInstance()
                            .report(event);

                }


                // Download progress for app-install ads is routed to this object's download
                // methods below.
                rewardVideoAd.setDownloadListener(RewardedVideoAdImpl.this);
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AppUtils.logMessage("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onAdShow");
                        // The load info and eCPM are refreshed at show time, because the mediation
                        // layer can report different values here than at load.
                        setGMAdLoadInfo(rewardVideoAd.getMediationManager().getAdLoadInfo());

                        setGMAdEcpmInfo(rewardVideoAd.getMediationManager().getShowEcpm());
                        // A null eCPM becomes "0" so that Double.valueOf further down gets a
                        // string. Any non-numeric value there would still throw
                        // NumberFormatException.
                        if (ecpm == null) {
                            ecpm = "0";
                        }
                        if (listener != null) {
                            // 广告的展示
                            listener.onShow(getAdInfo());
                        }
                        {
                            // Two separate reports are sent: one to the general event reporter and
                            // a "w_rewarded_video_show" behavior event through
                            // LocalKeyBehaviorsEvent.
                            Map<String, Object> event = getBaseEvent();
                            event.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onAdShow");
                            event.put("ad_info", getAdInfo().toString());
                            EventReporter2.getInstance()
                                    .report(event);

                        }
                        {
                            Map<String, Object> event = getBaseEvent();
                            event.put("category", "w_rewarded_video_show");
                            LocalKeyBehaviorsEvent.track(event);
                        }

                        WCoreData.get().recordAdShowTime(AdType.REWARDED_VIDEO);

                        // The candidate records the ad type, the SDK helper's clock time and the
                        // show eCPM as a double. For example, ecpm "12.5" gives price 12.5, and a
                        // null eCPM is recorded as 0.0.
                        AdCandidate adCandidate = new AdCandidate();
                        adCandidate.adType = AdType.REWARDED_VIDEO;
                        adCandidate.timestamp = SdkHelper.getInstance().currentTimeMillis();
                        adCandidate.price = Double.valueOf(ecpm);
                        WCoreData.get().recordAdShow(adCandidate);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppUtils.logMessage("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onAdVideoBarClick");
                        if (listener != null) {
                            // 广告的点击
                            listener.onClick(getAdInfo());
                        }
                        {
                            Map<String, Object> event = getBaseEvent();
                            event.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onAdVideoBarClick");
                            event.put("ad_info", getAdInfo().toString());
                            EventReporter2.getInstance()
                                    .report(event);
                            // The click is also sent as a page to the tracking manager, but only
                            // when a tracking platform is configured, that is, when the value is
                            // non-null.
                            String tAdPlatform = getTrackingIOAdPlatform();
                            if (tAdPlatform != null) {
                                TrackingManager.getInstance()
                                        .trackPage(tAdPlatform, event, trackingId);
                            }
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // The close is recorded and reported before the listener is told, so a
                        // listener that loads the next ad in onClose sees the close already
                        // counted.
                        WCoreData.get().recordAdClose(AdType.REWARDED_VIDEO);
                        AppUtils.logMessage("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onAdClose");
                        {
                            Map<String, Object> event = getBaseEvent();
                            event.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onAdClose");
                            event.put("ad_info", getAdInfo().toString());
                            EventReporter2.getInstance()
                                    .report(event);
                        }
                        if (listener != null) {
                            // 广告的关闭
                            listener.onClose(getAdInfo());
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AppUtils.logMessage("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onVideoComplete");
                        if (listener != null) {
                            // 广告的播放完成
                            listener.onVideoComplete(getAdInfo());
                        }
                        {
                            Map<String, Object> event = getBaseEvent();
                            event.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onVideoComplete");
                            event.put("ad_info", getAdInfo().toString());
                            EventReporter2.getInstance()
                                    .report(event);
                        }
                    }

                    @Override
                    public void onVideoError() {
                        AppUtils.logMessage("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onVideoError");
                        if (listener != null) {
                            // 广告播放的错误
                            listener.onVideoError(getAdInfo());
                        }
                        {
                            Map<String, Object> event = getBaseEvent();
                            event.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onVideoError");
                            event.put("ad_info", getAdInfo().toString());
                            EventReporter2.getInstance()
                                    .report(event);
                        }
                    }

                    // Receives the verify form of the reward callback. The persisted count under
                    // "rewarded_video_reward_verify_count" is a read-then-save increment, so a
                    // missing key starts from whatever getInt returns for it.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                               int errorCode, String errorMsg) {
                        AppUtils.logMessage("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onRewardVerify");
                        // onRewardArrived further down increments the same counter.
                        WCoreData.get().saveInt("rewarded_video_reward_verify_count",
                                WCoreData.get().getInt("rewarded_video_reward_verify_count") + 1);
                        // The SDK's separate arguments are packed into one RewardItem. rewardName
                        // becomes the reward type and rewardAmount the reward value.
                        if (listener != null) {
                            // 获取广告奖励的验证结果
                            listener.onRewardVerify(getAdInfo(), RewardItem.builder()
                                    .setVerify(rewardVerify)
                                    .setRewardType(rewardName)
                                    .setRewardValue(rewardAmount)
                                    .setCode(errorCode)
                                    .setMessage(errorMsg)
                                    .build());
                        }
                        {
                            Map<String, Object> event = getBaseEvent();
                            event.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onRewardVerify");
                            event.put("ad_info", getAdInfo().toString());
                            event.put("reward_verify", rewardVerify);
                            event.put("error_code", errorCode);
                            event.put("error_msg", errorMsg);

                            EventReporter2.getInstance()
                                    .report(event);
                        }
                    }

                    // Receives the arrived form of the reward callback, whose details come in the
                    // Bundle rather than as arguments. Missing Bundle keys read as 0, 0.0f or
                    // null, per Bundle's defaults.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        WCoreData.get().saveInt("rewarded_video_reward_verify_count",
                                WCoreData.get().getInt("rewarded_video_reward_verify_count") + 1);
                        AppUtils.logMessage("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onRewardArrived");
                        int errorCode = extraInfo.getInt("reward_extra_key_error_code");
                        String errorMsg = extraInfo.getString("reward_extra_key_error_msg");
                        String rewardName = extraInfo.getString("reward_extra_key_reward_name");
                        // Despite its name, this holds the reward amount from the Bundle.
                        float rewardVerify = extraInfo.getFloat("reward_extra_key_reward_amount");
                        float rewardPropose = extraInfo.getFloat("reward_extra_key_reward_propose");

                        // This one error code is also recorded in the core data's error log under
                        // a fixed label, in addition to being passed to the listener.
                        if (errorCode == 10111) {
                            WCoreData.get().recordAdError("AD_ERROR_10111");
                        }

                        // The raw Bundle values are passed on unchanged as custom data, so the
                        // listener can still see the fractional amount and the proposed amount
                        // that the RewardItem fields drop.
                        HashMap<String, Object> result = new HashMap<>();
                        result.put("reward_extra_key_error_code", errorCode);
                        result.put("reward_extra_key_error_msg", errorMsg);
                        result.put("reward_extra_key_reward_name", rewardName);
                        result.put("reward_extra_key_reward_amount", rewardVerify);
                        result.put("reward_extra_key_reward_propose", rewardPropose);
                        if (listener != null) {
                            // The listener receives this through onRewardVerify too, so both
                            // reward callbacks reach the listener by the same method. The amount
                            // is truncated by the int cast, so 2.9 becomes 2.
                            listener.onRewardVerify(getAdInfo(), RewardItem.builder()
                                    .setCode(errorCode)
                                    .setMessage(errorMsg)
                                    .setRewardValue((int) rewardVerify)
                                    .setRewardType(rewardName)
                                    .setVerify(isRewardValid)
                                    .setCustomData(result)
                                    .build());
                        }
                        {
                            Map<String, Object> event = getBaseEvent();
                            // Reported under the same category as the verify callback, so the two
                            // reward paths cannot be told apart in these reports.
                            event.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onRewardVerify");
                            event.put("ad_info", getAdInfo().toString());
                            event.put("reward_verify", isRewardValid);
                            event.put("error_code", errorCode);
                            event.put("error_msg", errorMsg);
                            EventReporter2.getInstance()
                                    .report(event);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        AppUtils.logMessage("RewardedVideoAdImpl", "TTRewardVideoAd_RewardAdInteractionListener_onSkippedVideo");
                        if (listener != null) {
                            // 广告的跳过事件
                            listener.onSkip(getAdInfo());
                        }
                        {
                            Map<String, Object> event = getBaseEvent();
                            event.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onSkippedVideo");
                            event.put("ad_info", getAdInfo().toString());
                            EventReporter2.getInstance()
                                    .report(event);
                        }
                    }

                });
                // Called only after the interaction listener is attached and rewardVideoAd is set,
                // so a listener that calls show() from here works immediately.
                if (listener != null) {
                    AppUtils.logMessage("RewardedVideoAdImpl", "exec onLoadSuccess");
                    listener.onLoadSuccess(getAdInfo());
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // This overload, which receives the ad, is the only path that sets cached and
                // reports a timed cache event.
                cached = true;
                AppUtils.logMessage("RewardedVideoAdImpl", "TTAdNative_RewardVideoAdListener_onRewardVideoCached");
                loaded = true;
                long time = System.currentTimeMillis() - currentTimeMillis;
                {
                    Map<String, Object> event = getBaseEvent();
                    event.put("category", "TTAdNative_RewardVideoAdListener_onRewardVideoCached");
                    event.put("time", time);
                    EventReporter2.getInstance()
                            .report(event);
                }
                if (listener != null) {
                    listener.onCache(getAdInfo());
                }
            }

            @Override
            public void onRewardVideoCached() {
                AppUtils.logMessage("RewardedVideoAdImpl", "TTAdNative_RewardVideoAdListener_onRewardVideoCached");
                loaded = true;
                if (listener != null) {
                    listener.onCache(getAdInfo());
                }
            }
        });
    }

    @Override
    public void show(Context context) {
        AppUtils.logMessage("RewardedVideoAdImpl", "show");
        if (rewardVideoAd != null) {
            if (context instanceof Activity) {
                AppUtils.logMessage("RewardedVideoAdImpl", "showRewardVideoAd Thread:" + Thread.currentThread().getName());
                // The global flag is set just before the SDK is asked to show, so it is already
                // true when the ad's show callbacks run.
                WGameSdk.REWARDED_VIDEO = true;
                rewardVideoAd.showRewardVideoAd((Activity) context);
                // The show event is built after showRewardVideoAd returns, and it is also sent
                // through the tracking manager when a platform is configured.
                Map<String, Object> event = getBaseEvent();
                event.put("category", "RewardedVideoAdImpl_show");
                EventReporter2.getInstance()
                        .report(event);
                String tAdPlatform = getTrackingIOAdPlatform();
                if (tAdPlatform != null) {
                    TrackingManager.getInstance()
                            .trackEvent(tAdPlatform, event, trackingId);
                }
            } else {
                if (listener != null) {
                    // A non-Activity context is reported to the listener as an exception code, and
                    // the ad is kept for a later show().
                    listener.onException(ErrorCode.CONTEXT_NOT_ACTIVITY.code);
                }
            }
        } else {
            AppUtils.logMessage("RewardedVideoAdImpl", "_TTRewardVideoAd null");
        }
    }

    @Override
    public void destory() {
        if (rewardVideoAd != null) {
            rewardVideoAd.getMediationManager()
                    .destroy();
            rewardVideoAd = null;
        }
    }

    @Override
    public boolean isReady() {
        if (rewardVideoAd == null) {
            return false;
        }
        MediationBaseManager base = rewardVideoAd.getMediationManager();
        if (base == null) {
            return false;
        }
        return base.isReady();
    }

    @Override
    public AdType getAdType() {
        return AdType.REWARDED_VIDEO;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

    }

    @Override
    public void onInstalled(String fileName, String appName) {

    }
}
