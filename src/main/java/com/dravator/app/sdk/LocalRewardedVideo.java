/*
 * Rewarded-video handle that plays a local video through the LRV singleton instead of loading an
 * ad from a network. It reports itself as always ready, cached and loaded, with a fixed group unit
 * id. On success it sends the listener a reward verification and then a close event tagged with
 * local-video and review flags. On failure it sends only a close event.
 */
package com.dravator.app.sdk;

import android.app.Activity;
import android.content.Context;

import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import unnamed.AppUtils;
import unnamed.KeyValueStore;
import unnamed.RewardedVideoAdHandle;
import unnamed.RewardedVideoListener2;
import unnamed.WCoreConfigUtil;

public class LocalRewardedVideo implements RewardedVideoAdHandle {


    private String adTrackingId;
    private Context context;
    private RewardedVideoListener2 _listener;

    public LocalRewardedVideo(
            Context context,
            RewardedVideoListener2 listener
    ) {
        this.context = context;
        _listener = listener;
        // Tracking id is the MD5 hex of a random UUID, so each instance gets its own id.
        adTrackingId = AppUtils.md5Hex(UUID.randomUUID().toString());
    }

    @Override
    public void destory() {

    }

    @Override
    public AdInfo getAdInfo() {
        return AdInfo.builder().build();
    }

    public AdPlatform getAdPlatform() {
        return AdPlatform.UNKNOWN;
    }

    @Override
    public String getAdTrackingId() {
        return adTrackingId;
    }

    @Override
    public AdType getAdType() {
        return AdType.REWARDED_VIDEO;
    }

    /**
     * Reads a stored eCPM for the fixed "LOCAL" unit from the shared KeyValueStore, creating the
     * store lazily under a class lock.
     */
    public String getEcpm() {
        KeyValueStore store;
        synchronized (KeyValueStore.class) {
            if (KeyValueStore.instance == null) {
                KeyValueStore.instance = new KeyValueStore();
            }
            store = KeyValueStore.instance;
        }
        String groupAdUnitId = getGroupAdUnitId();
        String ecpm = "";
        if (groupAdUnitId != null) {
            ecpm = store.store.getString(groupAdUnitId, "");
        }
        if (WCoreConfigUtil.isBlankOrNull(ecpm)) {
            ecpm = "0";
        } else {
            // Stored value is integer-divided by 1000, for example "2500" gives "2".
            // Integer.valueOf throws NumberFormatException if the stored text is not a number.
            ecpm = String.valueOf(Integer.valueOf(ecpm) / 1000);
        }
        return ecpm;
    }

    @Override
    public String getGroupAdUnitId() {
        return "LOCAL";
    }

    public boolean isCache() {
        return true;
    }

    public boolean isLoadSuccess() {
        return true;
    }

    /**
     * Always true, so callers may call show without waiting for a load.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void setExtendedParameter(Map<String, Object> map) {

    }

    @Override
    public void setListener(RewardedVideoListener2 rewardedVideoListener2) {
        this._listener = rewardedVideoListener2;
    }

    @Override
    public void setTarget(String s) {

    }

    @Override
    public void show(Context context) {
        // Context is cast to Activity, so a non-Activity context throws ClassCastException here.
        LRV.get().show((Activity) context, new LRV.Listener() {
            @Override
            public void onSuccess() {
                if (_listener != null) {
                    // Reward is verified before the close event, so listeners see the reward
                    // first.
                    _listener.onRewardVerify(AdInfo.builder().build(), RewardItem.builder().build());
                    HashMap<String, Object> extMap = new HashMap<>();
                    // Both flags are sent as the strings "true" or "false", not as Boolean
                    // objects.
                    extMap.put("w_sdk_local_rewarded_video", String.valueOf(true));
                    extMap.put("w_sdk_review_ad", String.valueOf(WCoreData.get().shouldBlockAds()));
                    _listener.onClose(AdInfo.builder().setExpandParams(extMap).build());
                }
            }

            @Override
            public void onFailure() {
                if (_listener != null) {
                    // Failure closes without calling onRewardVerify, so no reward is granted.
                    _listener.onClose(AdInfo.builder().build());
                }
            }
        });
    }
}
