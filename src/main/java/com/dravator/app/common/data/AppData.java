/*
 * Process-wide store of game state backed by WCoreData. Daily counters (box opens, coin adds,
 * amount adds, code unlocks) use keys that include today's date from DateUtils.yyyy_MM_dd, so each
 * new day starts a fresh key at 0. A remote config object held in memory supplies daily limits,
 * with fallbacks when it is absent. The skin collection and orders are cached in memory and
 * persisted as JSON strings by the refresh methods. Coin labels registered with addCoinTextView
 * are updated together on the main thread by refreshCoinTextView.
 */
package com.dravator.app.common.data;

import android.content.Context;
import android.widget.TextView;

import com.dravator.app.common.types.SkinOrder;
import com.dravator.app.graphql.gen.types.GCGameSKinAppConfig;
import com.dravator.app.graphql.gen.types.GCGameSkinOfSkinV1;
import com.dravator.app.graphql.gen.types.GCGameSkinUserAddCoinInfo;
import com.dravator.app.utils.AppThreadPoolUtils;
import com.dravator.app.utils.DateUtils;
import com.dravator.app.utils.RandomUtils;
import com.dravator.app.utils.TextViewUtils;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.GsonHolder;
import com.google.gson.reflect.TypeToken;

public class AppData {
    /**
     * Coin value last pushed to the labels, used as the start of the next update. It begins at 0,
     * so the first refresh goes from 0 to the stored coin.
     */
    private int coinOldValue;
    GCGameSkinUserAddCoinInfo _GCGameSkinUserAddCoinInfo;
    private GCGameSKinAppConfig _GCV5GSAPPConfig;
    // Weak, so a destroyed screen's view and its activity can be collected.
    private List<WeakReference<TextView>> coinTextViews = new ArrayList<>();
    private static volatile AppData instance;
    /**
     * Lazily filled from "json_skin_collect" by getSkinCollectData. Callers change the returned
     * map and then call refreshSkinCollectData to persist it.
     */
    private Map<String, GCGameSkinOfSkinV1> skinCollectData = new HashMap<>();
    /**
     * Same pattern as skinCollectData, persisted under "skin_orders" by refreshSkinOrder.
     */
    List<SkinOrder> skinOrders = new ArrayList<>();

    /**
     * The synchronized method already serializes every call, so only one instance is ever created.
     */
    public static synchronized AppData get() {
        if (instance == null) {
            synchronized (AppData.class) {
                instance = new AppData();
            }
        }
        return instance;
    }

    public int getOpenBxTimes() {
        return WCoreData.get().getIntWithDefault(DateUtils.yyyy_MM_dd.format(new Date()) + "_open_bx_times", 0);
    }

    public void addCoinTextView(final TextView textView) {
        if (textView != null) {
            coinTextViews.add(new WeakReference<>(textView));
        }
    }

    public void refreshCoinTextView() {
        // TextViews may only be touched on the main thread. The coin is read when the task runs,
        // not when refresh is requested.
        AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                int newValue = get().getCoin();
                for (WeakReference<TextView> ref : coinTextViews) {
                    // References whose view has been collected return null and are skipped.
                    TextView textView = ref.get();
                    if (textView != null) {
                        TextViewUtils.setValue(textView, coinOldValue, newValue);
                    }
                }
                // Stored after the loop so the next refresh animates from the value just shown.
                coinOldValue = newValue;
            }
        });
    }

    public void addOpenBxTimes() {
        // Reads today's count and saves it plus one. On a new day the key differs, so counting
        // restarts at 1.
        WCoreData.get().saveInt(DateUtils.yyyy_MM_dd.format(new Date()) + "_open_bx_times", getOpenBxTimes() + 1);
    }

    public int getMaxOpenBxTimes() {
        try {
            // Any exception falls back to the stored "open_bx_max_times" or 30, for example a
            // NullPointerException before setGCGameSKinAppConfig has been called.
            return _GCV5GSAPPConfig.getToDayMaxOpenFreeBoxTimes();
        } catch (Exception ex) {
            return WCoreData.get().getIntWithDefault("open_bx_max_times", 30);
        }
    }

    public int getDayRewardCoinTimes() {
        return 0;

    }

    public boolean isShowRewardButton() {
        return true;
    }


    public int getMaxAddCoinTimes() {
        try {
            // Falls back to a fixed 60 when the config is missing or the call throws.
            return _GCV5GSAPPConfig.getToDayMaxAddCoinTimes();
        } catch (Exception ex) {
            return 60;
        }
    }

    public int getAddCoinTimes() {
        // Here the date follows the prefix, unlike the other daily keys; addAddCoinTimes builds
        // the same form.
        return WCoreData.get().getIntWithDefault("add_coin_times" + DateUtils.yyyy_MM_dd.format(new Date()), 0);
    }

    private int getToDayAddAmountTimes() {
        return WCoreData.get().getIntWithDefault(DateUtils.yyyy_MM_dd.format(new Date()) + "_add_skin_amount_times", 0);
    }

    private void addToDayAddAmountTimes() {
        WCoreData.get().saveInt(DateUtils.yyyy_MM_dd.format(new Date()) + "_add_skin_amount_times", getToDayAddAmountTimes() + 1);
    }

    // The increment shrinks as the stored amount approaches 2000; the first few adds of the day are tripled.
    public int getAddAmount() {
        int addCoinValue = 0;
        int toDayAmount = getAmount();

        // Branches are tested in order, so a shared bound takes the earlier one: 1600 gives 15,
        // not 10. Amounts above 2000 match no branch and give 0.
        if (toDayAmount < 1000) {
            addCoinValue = 20;
        } else if (toDayAmount >= 1000 && toDayAmount <= 1600) {
            addCoinValue = 15;
        } else if (toDayAmount >= 1600 && toDayAmount <= 1800) {
            addCoinValue = 10;
        } else if (toDayAmount >= 1800 && toDayAmount <= 1900) {
            addCoinValue = 5;
        } else if (toDayAmount >= 1900 && toDayAmount <= 1950) {
            addCoinValue = 1;
        } else if (toDayAmount >= 1950 && toDayAmount <= 1980) {
            addCoinValue = RandomUtils.random.nextBoolean() ? 1 : 0;
        } else if (toDayAmount >= 1980 && toDayAmount <= 2000) {
            addCoinValue = 0;
        }
        // The counter is 0 to 3 for the first four setAmount calls of the day. For example, amount
        // 1700 with count 2 gives 10 × 3 = 30.
        if (getToDayAddAmountTimes() <= 3) {
            addCoinValue *= 3;
        }

        return addCoinValue;
    }

    public void addAddCoinTimes() {
        WCoreData.get().saveInt("add_coin_times" + DateUtils.yyyy_MM_dd.format(new Date()), getAddCoinTimes() + 1);
    }

    public void addBindCount() {
        WCoreData.get().saveInt("bind_count", getBindCount() + 1);
    }

    public int getAddCoinValue() {
        // At or below 1000 coins the value is fixed. Above it, it is random: 105 to 154 when ads
        // are blocked, otherwise 210 to 309.
        if (getCoin() <= 1000) {
            if (WCoreData.get().shouldBlockAds()) {
                return 200;
            } else {
                return 500;
            }
        } else {
            if (WCoreData.get().shouldBlockAds()) {
                return RandomUtils.random.nextInt(50) + 105;
            } else {
                return RandomUtils.random.nextInt(100) + 210;
            }
        }

    }

    public void setMusic(boolean enabled) {
        WCoreData.get().putBoolean("enabled_music", enabled);
    }

    public boolean getMusic() {
        return WCoreData.get().getBooleanWithDefault("enabled_music", true);
    }

    public int getPrestige() {
        WCoreData wCoreData = WCoreData.get();
        double adSumEcpm = wCoreData.getFloat("ad_sum_ecpm_type" + AdType.REWARDED_VIDEO.name());
        int adCount = WCoreData.get().getAdCount(AdType.REWARDED_VIDEO);
        double ecpm = adSumEcpm / 1000;
        // Summed rewarded-video eCPM divided by 1000, times 10, truncated. A sum of 2500 gives 25,
        // and 3 ads add 30, for 55. A sum under 100 truncates to 0 and is replaced by 10.
        int scoreEcpm = Double.valueOf(ecpm * 10).intValue();
        scoreEcpm = scoreEcpm == 0 ? 10 : scoreEcpm;
        return scoreEcpm + adCount * 10;
    }

    public int getCoin() {
        return WCoreData.get().getIntWithDefault("coin", 0);
    }

    public void setCoin(Integer val) {
        WCoreData.get().saveInt("coin", val);
    }

    public void setPrestige(Integer val) {
        WCoreData.get().saveInt("prestige", val);
    }

    public void setAmount(int val) {
        WCoreData.get().saveInt("_skin_ad_amount", val);
        // Each save also counts as one of today's adds, which getAddAmount reads for its tripling.
        addToDayAddAmountTimes();
    }

    public int getAmount() {
        return WCoreData.get().getIntWithDefault("_skin_ad_amount", 0);
    }

    public int getBindCount() {
        return WCoreData.get().getIntWithDefault("bind_count", 0);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Context context;

    public void setBindInfo(String email, String isBind) {
        WCoreData.get().putString("bind_info_" + email, isBind);
    }

    public String getBindInfo(String email) {
        return WCoreData.get().getCachedString("bind_info_" + email);
    }

    public boolean isExecEvent(String eventName) {
        return WCoreData.get().getBooleanWithDefault("exec_event_" + eventName, false);
    }

    public void setExecEvent(String eventName) {
        WCoreData.get().putBoolean("exec_event_" + eventName, true);
    }

    public void setGCGameSKinAppConfig(GCGameSKinAppConfig _GCV5GSAPPConfig) {
        this._GCV5GSAPPConfig = _GCV5GSAPPConfig;
    }

    public GCGameSKinAppConfig getGCGameSKinAppConfig() {
        return _GCV5GSAPPConfig;
    }

    public long getVipExpired() {
        // The default of 0 makes isVip false until an expiry has been saved.
        return WCoreData.get().storage.getLong(WCoreData.prefixedKey("vip_expired"), 0L);
    }

    public void setVipExpired(long vipExpired) {

        WCoreData.get().putLong("vip_expired", vipExpired);
    }

    public boolean isVip() {
        // The expiry is compared with the current epoch milliseconds, so VIP lasts until that
        // instant.
        return getVipExpired() > System.currentTimeMillis();
    }

    public void setCollect(String isBind, boolean val) {
        WCoreData.get().putBoolean("Collect_" + isBind, val);
    }

    public boolean getCollect(String isBind) {
        return WCoreData.get().getBooleanWithDefault("Collect_" + isBind, false);
    }

    public boolean isUnLockcGameSkinRedemptionCode(String codeId) {
        // Date and id are joined without a separator, so an unlock holds only for the current day.
        String key = DateUtils.yyyy_MM_dd.format(new Date()) + codeId;
        return WCoreData.get().getBooleanWithDefault(key, false);
    }

    public void setUnLockcGameSkinRedemptionCode(String codeId, boolean val) {
        String key = DateUtils.yyyy_MM_dd.format(new Date()) + codeId;
        WCoreData.get().putBoolean(key, val);
    }

    public void refreshSkinCollectData() {
        try {
            // If serialization fails, the previously stored JSON is kept.
            WCoreData.get().putString("json_skin_collect", GsonHolder.getInstance().gson.toJson(skinCollectData));
        } catch (Exception ignored) {

        }
    }

    public void refreshSkinOrder() {
        WCoreData.get().putString("skin_orders", GsonHolder.getInstance().gson.toJson(skinOrders));
    }

    public Map<String, GCGameSkinOfSkinV1> getSkinCollectData() {
        // Loads only while the map is empty. Missing or unparsable JSON leaves it empty, and a
        // later call tries again.
        if (skinCollectData.size() == 0) {
            String json = WCoreData.get().getCachedString("json_skin_collect");
            if (json != null) {
                try {
                    Map<String, GCGameSkinOfSkinV1> data = GsonHolder.getInstance().gson
                            .fromJson(json,
                                    new TypeToken<Map<String, GCGameSkinOfSkinV1>>() {
                                    }.getType());
                    skinCollectData.putAll(data);
                } catch (Exception ignored) {

                }
            }
        }
        return skinCollectData;
    }

    public List<SkinOrder> getSkinOrders() {
        if (skinOrders.size() == 0) {

            try {
                String json = WCoreData.get().getCachedString("skin_orders");
                // A missing string makes Gson return null, and the resulting NullPointerException
                // is caught, so the list stays empty.
                skinOrders.addAll(
                        GsonHolder.getInstance().gson.
                                fromJson(json, new TypeToken<List<SkinOrder>>() {
                                }.getType()));

            } catch (Exception ignored) {

            }
        }

        return skinOrders;
    }
}
