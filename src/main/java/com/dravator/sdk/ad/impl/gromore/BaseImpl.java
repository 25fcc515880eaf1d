package com.dravator.sdk.ad.impl.gromore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AD_ERROR;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.AdCandidate;
import unnamed.AdLoadRequest;
import unnamed.EventReporter2;
import unnamed.SdkHelper;

/**
 * What every GroMore ad handle shares: the slot it loads (code id, size, user), a tracking id,
 * the ecpm and network the SDK reports, and the AdInfo / event maps built from them.
 */
public abstract class BaseImpl {

    public Context context;
    public int width;
    public int height;
    public String codeId;
    /** The app the ad is shown in; part of the user id the networks see. */
    public String gameId;
    /** The app user, part of the user id the networks see. */
    public String userTag;
    public boolean muted;
    public String scenarioId;
    public final String trackingId = UUID.randomUUID().toString().replace("-", "");
    public boolean loaded;
    public boolean cached;
    public String ecpm;
    public String adnName;
    public String adnUnitId;
    public String requestId;
    public List<MediationAdLoadInfo> loadInfo;
    public final HashMap<String, Object> extendedParams = new HashMap<>();
    /** The SDK's manager of the loaded ad (splash, interstitial, native); null before a load. */
    public MediationBaseManager mediationManager;

    public BaseImpl(AdLoadRequest adLoadRequest) {
        this(adLoadRequest.getContext(), adLoadRequest.adUnitId, adLoadRequest.appUserId);
    }

    public BaseImpl(Context context, String codeId, String userId) {
        this.context = context;
        this.codeId = codeId;
        this.userTag = userId;
        this.gameId = context == null ? null : context.getPackageName();
    }

    public abstract void load();

    public abstract AdType getAdType();

    public boolean isReady() {
        return mediationManager != null && mediationManager.isReady();
    }

    public void destory() {
        if (mediationManager != null) {
            mediationManager.destroy();
            mediationManager = null;
        }
    }

    /** The user id the networks see: client_id:gameId:userTag. */
    public String getSlotUserId() {
        return WCoreData.get().getString("client_id") + ":" + gameId + ":" + userTag;
    }

    /** The mediation options every load sends: custom data per network, bid notify, scenario. */
    public MediationAdSlot.Builder getMediationAdSlot() {
        return new MediationAdSlot.Builder()
                .setMuted(muted)
                .setExtraObject("pangle", getCustomData())
                .setExtraObject("gdt", getCustomData())
                .setExtraObject("ks", getCustomData())
                .setExtraObject("baidu", getCustomData())
                .setBidNotify(true)
                .setScenarioId(scenarioId);
    }

    /** Keeps what the SDK tells about a loaded ad: its manager, best ecpm and load info. */
    public void setLoaded(MediationBaseManager manager) {
        loaded = true;
        mediationManager = manager;
        setGMAdEcpmInfo(manager.getBestEcpm());
        setGMAdLoadInfo(manager.getAdLoadInfo());
    }

    /** Records a show with the ecpm the SDK reports for it (0 when none). */
    public void recordShow() {
        setGMAdEcpmInfo(mediationManager == null ? null : mediationManager.getShowEcpm());
        if (ecpm == null) {
            ecpm = "0";
        }
        WCoreData.get().recordAdShowTime(getAdType());
        AdCandidate adCandidate = new AdCandidate();
        adCandidate.adType = getAdType();
        adCandidate.timestamp = SdkHelper.getInstance().currentTimeMillis();
        adCandidate.price = Double.valueOf(ecpm);
        WCoreData.get().recordAdShow(adCandidate);
    }

    /** Reports one SDK event with the ad's current info. */
    public void report(String category) {
        Map<String, Object> event = getBaseEvent();
        event.put("category", category);
        event.put("ad_info", getAdInfo().toString());
        EventReporter2.getInstance().report(event);
    }

    public String getAdTrackingId() {
        return trackingId;
    }

    public String getGroupAdUnitId() {
        return codeId;
    }

    public void setTarget(String target) {
        extendedParams.put("target", target);
    }

    public void setExtendedParameter(Map<String, Object> map) {
        if (map != null) {
            extendedParams.putAll(map);
        }
    }

    /**
     * Handed to every network with the slot, so a server-side reward callback can tell which ad
     * of which user it is about.
     */
    public String getCustomData() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("ad_tracking_id", trackingId);
            obj.putOpt("user_id", userTag);
            obj.putOpt("ad_unit_id", codeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    public Map<String, Object> getBaseEvent() {
        Map<String, Object> event = new HashMap<>();
        event.put("ad_tracking_id", trackingId);
        event.put("ad_type", getAdType().getValue());
        event.put("ad_platform", AdPlatform.GROMORE.name());
        event.put("ad_unit_id", codeId);
        event.put("timestamp", System.currentTimeMillis());
        return event;
    }

    public AdError getAdError(int code, String message) {
        return new AdError(code, message);
    }

    public AdInfo getAdInfo() {
        return AdInfo.builder()
                .setAdTrackingId(trackingId)
                .setAdType(getAdType())
                .setAdPlatform(AdPlatform.GROMORE)
                .setAdUnitId(codeId)
                .setAdnName(adnName)
                .setAdnUnitId(adnUnitId)
                .setEcpm(ecpm)
                .setRequestId(requestId)
                .setExpandParams(new HashMap<>(extendedParams))
                .build();
    }

    /** A null info (e.g. no show ecpm yet) clears the ecpm. */
    public void setGMAdEcpmInfo(MediationAdEcpmInfo info) {
        ecpm = info == null ? null : info.getEcpm();
        if (info != null) {
            adnName = info.getSdkName();
            adnUnitId = info.getSlotId();
            requestId = info.getRequestId();
        }
    }

    public void setGMAdLoadInfo(List<MediationAdLoadInfo> info) {
        loadInfo = info;
    }

    /** Counts the errors reports carry (AD_ERROR.ERRORS), in total and for this ad type. */
    public void trackError(int code, String message) {
        String name = "AD_ERROR_" + code;
        if (Arrays.asList(AD_ERROR.ERRORS).contains(name)) {
            WCoreData.get().recordAdError(name);
            WCoreData.get().recordAdErrorForType(name, getAdType());
        }
    }

    /** The attribution platform of the network that served the ad; null when not tracked. */
    public String getTrackingIOAdPlatform() {
        if (adnName == null) {
            return null;
        }
        switch (adnName) {
            case "pangle":
                return "csj";
            case "gdt":
            case "ks":
            case "baidu":
                return adnName;
            default:
                return null;
        }
    }
}
