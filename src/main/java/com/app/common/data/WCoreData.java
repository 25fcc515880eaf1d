package com.app.common.data;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.tencent.mmkv.MMKV;
import com.dravator.app.graphql.gen.types.GCAliPayInfo;
import com.dravator.app.graphql.gen.types.GCUserStrategy;
import com.dravator.app.graphql.gen.types.GCViewer;
import com.dravator.app.graphql.gen.types.GCWeChatInfo;
import com.dravator.app.graphql.gen.types.WGameStrategyItem;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

import unnamed.AdCandidate;
import unnamed.AppLifecycleCallbacks;
import unnamed.AppUtils;
import unnamed.DateUtil;
import unnamed.DeviceIdProvider;
import unnamed.DeviceInfo;
import unnamed.GsonHolder;
import com.google.gson.reflect.TypeToken;
import unnamed.KvStorage;
import unnamed.NetworkUtil;
import unnamed.Base64Utils;
import unnamed.UsbDebugChecker;
import unnamed.UserToken;
import unnamed.WCoreConfigUtil;

public class WCoreData {

    public static WCoreData instance;
    public Context context;
    public KvStorage storage;
    public GCViewer viewer;
    public String ipAddress;
    public String ssid;
    public String cachedValue;


    public final CopyOnWriteArrayList serverUrls = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList pendingObservers = new CopyOnWriteArrayList<>();



    public final ArrayList<WGameStrategyItem> gameStrategyItems = new ArrayList<>();
    public final CopyOnWriteArrayList<GCUserStrategy> userStrategies = new CopyOnWriteArrayList<>();
    public boolean flag = false;
    public String deviceIdCache;

    public Thread workerThread = null;

    public final ConcurrentHashMap<String, Float> floatValues = new ConcurrentHashMap<>();

    public int count = 0;

    public final ConcurrentHashMap<String, String> keys = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, String> stringValues = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Integer> intValues = new ConcurrentHashMap<>();

    public final String instanceId = AppUtils.md5Hex(UUID.randomUUID().toString()).toLowerCase();

    private WCoreData() {
    }

    // ========================================
    // 单例模式 - Singleton
    // ========================================
    public static WCoreData get() {
        return getInstance();
    }

    public static String prefixedKey(String key) {
        return AppUtils.md5Hex("w_core_data:" + key);
    }

    public static synchronized WCoreData getInstance() {
        if (instance == null) {
            synchronized (WCoreData.class) {
                instance = new WCoreData();
            }
        }
        return instance;
    }

    public final void init(Context context){
        this.context = context;
        if(this.storage == null){
            this.storage = new KvStorage();
        }
        KvStorage kvStorage = this.storage;
        String rootDir = context.getCacheDir() + "/mmkv";
        MMKV.initialize(context, rootDir);
        AppUtils.logMessage("IKVImpl", "MMKV " + rootDir);
        kvStorage.mmkv = MMKV.mmkvWithID(context.getPackageName());
        kvStorage.editor = (kvStorage.sharedPreferences = context.getSharedPreferences("com.dravator.sdk.data", 0)).edit();

        if(this.storage.getLong(WCoreData.prefixedKey("first_install_timestamp"),0L) == 0){
            this.storage.putLong(WCoreData.prefixedKey("first_install_timestamp"),System.currentTimeMillis());
        }


        String installId = getString("install_id");
        if(WCoreConfigUtil.isBlankOrNull(installId)){
            installId = AppUtils.md5Hex(UUID.randomUUID().toString() + ":" + UUID.randomUUID().toString() + ":" + System.currentTimeMillis());
            putString("install_id",installId);
        }

        try{
            long long1 = this.storage.getLong(prefixedKey("first_install_date"), -1);
            if(long1 == -1){
                long date7 = Long.valueOf(DateUtil.dateFormat.format(new Date()));
                putLong("first_install_date",date7);
            }
        }catch (Exception e){}

        try{
            Application application = (Application) context.getApplicationContext();
            if (application != null) {
                application.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // ========================================
    // 配置管理 - Configuration
    // ========================================
    public final boolean isAdEnabled(AdType type) {
        if (!getBoolean("enabled_ad")) return false;  //其余开关都依赖这个开关
        if (type == AdType.REWARDED_VIDEO) {
            return getBoolean("enabled_ad_rewarded_video");
        } else if (type == AdType.SPLASH) {
            return getBoolean("enabled_ad_splash");
        } else if (type == AdType.NATIVE) {
            return getBoolean("enabled_ad_native");
        } else if (type == AdType.INTERSTITIAL_FULL) {
            return getBoolean("enabled_ad_interstitial_full");
        }
        return false;
    }

    /**
     * 以多级开关控制广告加载的关系
     */
    public final boolean isAdPreloadEnabled(AdType adType) {
        if (!isAdEnabled(adType)) return false;
        if (!getBoolean("enabled_ad_preloading")) return false;
        if (adType == AdType.REWARDED_VIDEO) {
            return getBoolean("enabled_ad_rewarded_video_preloading");
        } else if (adType == AdType.SPLASH) {
            // 开屏广告不预加载
        } else if (adType == AdType.NATIVE) {
            return getBoolean("enabled_ad_native_preloading");
        } else if (adType == AdType.INTERSTITIAL_FULL) {
            return getBoolean("enabled_ad_interstitial_full_preloading");
        }
        return false;
    }

    public final String getCachedString(String key) {
        KvStorage kvStorage = storage;
        if(kvStorage == null){
            return null;
        }
        String prefixed = prefixedKey(key);
        String value = kvStorage.mmkv.getString(prefixed, null);
        return value == null ? kvStorage.sharedPreferences.getString(prefixed, null) : value;
    }

    public static boolean isHighRisk(){
        int riskLevel = get().getInt("risk_level");
        if(riskLevel == 2 || riskLevel == 3){
            return true;
        }
        return false;
    }
    
    public final void putString(String key, String value) {
        KvStorage kvStorage = this.storage;
        String prefixed = prefixedKey(key);
        MMKV mmkv = kvStorage.mmkv;
        mmkv.putString(prefixed, value);
        mmkv.apply();
        kvStorage.editor.putString(prefixed, value).apply();
    }

    public final String getString(String key) {
        KvStorage kvStorage = storage;
        if(kvStorage == null){
            return null;
        }
        String prefixed = prefixedKey(key);
        String value = kvStorage.mmkv.getString(prefixed, null);
        return value == null ? kvStorage.sharedPreferences.getString(prefixed, null) : value;
    }

    public final int getInt(String key) {
        KvStorage kvStorage = storage;
        if(kvStorage == null){
            return 0;
        }
        String prefixed = prefixedKey(key);
        int value = kvStorage.mmkv.getInt(prefixed, 0);
        return value == 0 ? kvStorage.sharedPreferences.getInt(prefixed, 0) : value;
    }


    // ========================================
    // 广告统计
    // ========================================


    public final boolean shouldBlockAds() {
        if(get().getBoolean("enabled_safety_check_emulator") && DeviceInfo.isEmulator()){
            return false;
        }
        if(get().getBoolean("enabled_safety_check_root") && AppUtils.hasSuBinary()){
            return false;
        }


        String user_attribution_platform = getString("user_attribution_platform");
        boolean channel = false;
        if(user_attribution_platform == null || "NATURE".equalsIgnoreCase(user_attribution_platform)){
            channel = false;
        }else{
            channel = true;
            AppUtils.logMessage("WCoreData", "isAttributionUser:" + channel);
        }
        if(channel){

            if(getBoolean("enabled_attribution_checn_review_ad")){
                //是否审核包
                if(getBoolean("app_store_review")){
                    return true;
                }

                //oaid是否黑名单
                if(getBoolean("enabled_attribution_checn_review_ad_review_oaid") && getBoolean("oaid_review")){
                    return true;
                }
                if(getBoolean("enabled_attribution_checn_review_ad_vpn")){
                    //是否vpn
                    if(NetworkUtil.isVpnActive()){
                        return true;
                    }
                }

                if(getBoolean("enabled_attribution_checn_review_ad_adb")){
                    //是否开启了调试模式
                    Context context1 = get().getContext();
                    try{
                        if(DeviceInfo.debuggableFlag == -1){
                            DeviceInfo.debuggableFlag = (context1.getApplicationInfo() != null && (context1.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) ? 1 : 0;
                        }
                        if(DeviceInfo.debuggableFlag == 1){
                            return true;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                if(getBoolean("enabled_attribution_checn_review_ad_usb") && UsbDebugChecker.isUsbDebugEnabled()){
                    //是否usb调试
                    return true;
                }

            }

        }else{
            try{
                if(getBoolean("enabled_check_review_ad")){
                    if(getBoolean("oaid_review")){
                        return true;
                    }
                    if(getBoolean("android_id_review")){
                        return true;
                    }
                    if(getBoolean("user_id_review")){
                        return true;
                    }
                    if(getBoolean("device_id_review")){
                        return true;
                    }
                    if(getBoolean("review_register")){
                        return true;
                    }
                    //是否审核包
                    if(getBoolean("app_store_review")){
                        return true;
                    }

                    if(getBoolean("enabled_check_review_ad_vpn")){
                        //是否vpn
                        if(NetworkUtil.isVpnActive()){
                            return true;
                        }
                    }

                    if(getBoolean("enabled_check_review_ad_adb")){
                        //是否开启了调试模式
                        Context context1 = get().getContext();
                        try{
                            if(DeviceInfo.debuggableFlag == -1){
                                DeviceInfo.debuggableFlag = (context1.getApplicationInfo() != null && (context1.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) ? 1 : 0;
                            }
                            if(DeviceInfo.debuggableFlag == 1){
                                return true;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    if(getBoolean("enabled_check_review_ad_usb") && UsbDebugChecker.isUsbDebugEnabled()){
                        //是否usb调试
                        return true;
                    }
                    if(getBoolean("enabled_check_review_ad_accessibility") && DeviceInfo.isAccessibilityEnabled(get().getContext())){
                        return true;
                    }

                }
            }catch (Exception e){}
        }

        return false;
    }
    public final void saveViewer(GCViewer _viewer) {

        this.viewer = _viewer;
        if (viewer != null) {
            try {
                putString("gc_viewer", GsonHolder.getInstance().gson.toJson(viewer));
            } catch (Exception e) {
            }
            if (viewer.getGetGCAliPayInfo() != null) {
                GCAliPayInfo gcAliPayInfo = viewer.getGetGCAliPayInfo();
                if (gcAliPayInfo.getOpenid() != null) {
                    this.putString("alipay_open_id", gcAliPayInfo.getOpenid());
                } else {
                    this.putString("alipay_open_id", null);
                }
            }
            if (viewer.getGetGCWeChatInfo() != null) {
                GCWeChatInfo getGCWeChatInfo = viewer.getGetGCWeChatInfo();
                if (getGCWeChatInfo.getOpenid() != null) {
                    String open_id = getGCWeChatInfo.getOpenid();
                    this.putString("wechat_open_id", open_id);
                } else {
                    this.putString("wechat_open_id", null);
                }
                if (getGCWeChatInfo.getNickname() != null) {
                    String nickname = getGCWeChatInfo.getNickname();
                    this.putString("nickname", nickname);
                } else {
                    this.putString("nickname", null);
                }
                if (getGCWeChatInfo.getAvatar() != null) {
                    String avatar = getGCWeChatInfo.getAvatar();
                    this.putString("avatar", avatar);
                } else {
                    this.putString("avatar", null);
                }

            }
        }
    }


    public Context getContext() {
        return context;
    }

    public final boolean getBoolean(String key) {
        if(storage == null){
            return false;
        }
        String prefixed = prefixedKey(key);
        boolean aBoolean = this.storage.mmkv.getBoolean(prefixed, false);
        if(!aBoolean){
            aBoolean = this.storage.sharedPreferences.getBoolean(prefixed, false);
        }
        return aBoolean;
    }
    public final float getFloat(String key) {
        String prefixed = prefixedKey(key);
        float aFloat = this.storage.mmkv.getFloat(prefixed, 0.0f);
        if(aFloat == 0){
            aFloat = this.storage.sharedPreferences.getFloat(prefixed, 0.0f);
        }

        return aFloat;
    }
    public final void putFloat( String key, float value) {
        KvStorage kvStorage = this.storage;
        String prefixed = prefixedKey(key);
        MMKV mmkv = kvStorage.mmkv;
        mmkv.putFloat(prefixed, value);
        mmkv.apply();
        kvStorage.editor.putFloat(prefixed, value).apply();
    }
    public final void putLong( String key, long value) {
        storage.putLong(prefixedKey(key), value);
    }
    public final long getLong( String key) {
        long long1 = storage.getLong(prefixedKey(key), 0L);
        return long1;
    }

    public final long getFirstInstallTimestamp(){
        long ret = storage.getLong(prefixedKey("first_install_timestamp"), 0L);
        if(ret == 0){
            ret = System.currentTimeMillis();
            storage.putLong(prefixedKey("first_install_timestamp"), ret);
        }
        return ret;
    }

    public final void putBoolean( String key, boolean value) {
        KvStorage kvStorage = this.storage;
        String prefixed = prefixedKey(key);
        MMKV mmkv = kvStorage.mmkv;
        mmkv.putBoolean(prefixed, value);
        mmkv.commit();
        kvStorage.editor.putBoolean(prefixed, value).commit();
    }

    public final int getIntWithDefault(String key,int defaultValue) {
        KvStorage kvStorage = storage;
        if(kvStorage == null){
            return 0;
        }
        String prefixed = prefixedKey(key);
        int value = kvStorage.mmkv.getInt(prefixed, defaultValue);
        return value == defaultValue ? kvStorage.sharedPreferences.getInt(prefixed, defaultValue) : value;
    }
    public final boolean getBooleanWithDefault(String key,boolean defaultValue) {
        KvStorage kvStorage = storage;
        if(kvStorage == null){
            return false;
        }
        String prefixed = prefixedKey(key);
        boolean value = kvStorage.mmkv.getBoolean(prefixed, defaultValue);
        return value == defaultValue ? kvStorage.sharedPreferences.getBoolean(prefixed, defaultValue) : value;
    }

    public final void saveInt(String key,int value) {
        KvStorage kvStorage = this.storage;
        String prefixed = prefixedKey(key);
        MMKV mmkv = kvStorage.mmkv;
        mmkv.putInt(prefixed, value);
        mmkv.apply();
        kvStorage.editor.putInt(prefixed, value).apply();
    }
    public final void recordAdLoad(AdType type) {
        //按照广告类型区分的
        String loadAdKeysForThisType = "load_ad_for_type_" + type.name();
        saveInt(loadAdKeysForThisType,getIntWithDefault(loadAdKeysForThisType, 0) + 1);
    }

    //记录广告关闭的时间
    public final void recordAdClose(AdType type) {
        //每个广告type一个
        AppUtils.logMessage("WCoreData", "setLatestAdCloseTime:" + type.name());
        putLong("latest_close_ad_" + type.name(), System.currentTimeMillis());
    }
    //记录广告展示的时间
    public final void recordAdShowTime(AdType type) {
        //每个广告type一个
        putLong("latest_show_ad_" + type.name(), System.currentTimeMillis());
    }

    //获取广告剩余冷却时间
    public final int getAdCooldownSeconds(AdType type) {
        //每个广告type一个
        AppUtils.logMessage("WCoreData", "getLatestAdCloseTime:" + type.name());
        long latest = getLong("latest_close_ad_" + type.name());
        AppUtils.logMessage("WCoreData", "最后关闭广告的时间:" + latest);
        long currentTimeMillis = System.currentTimeMillis();
        latest = currentTimeMillis - latest;
        AppUtils.logMessage("WCoreData", "时间差:" + latest);



        int intWithDefault = 10;
        if (type == AdType.REWARDED_VIDEO) {
            intWithDefault = getIntWithDefault("rewarded_video_show_intervals",10);
        } else if (type == AdType.SPLASH) {
            intWithDefault = getIntWithDefault("splash_show_intervals",10);
        } else if (type == AdType.NATIVE) {
            intWithDefault = getIntWithDefault("native_show_intervals",10);
        } else if (type == AdType.INTERSTITIAL_FULL) {
            intWithDefault = getIntWithDefault("interstitial_full_show_intervals",10);
        }
        intWithDefault = intWithDefault * 1000;
        AppUtils.logMessage("WCoreData", "间隔时间:" + intWithDefault);


        if(latest < intWithDefault){
            return (int)(intWithDefault - latest) / 1000;
        }else{
            //可以广告
            return 0;
        }

    }
    //获取广告预加载间隔
    public final int getPreloadingInterval(AdType type) {
        if (type == AdType.REWARDED_VIDEO) {
            return getIntWithDefault("rewarded_video_preloading_intervals",10);
        } else if (type == AdType.NATIVE) {
            return getIntWithDefault("native_preloading_intervals",10);
        } else if (type == AdType.INTERSTITIAL_FULL) {
            return getIntWithDefault("interstitial_full_preloading_intervals",10);
        }
        return 10;
    }

    //广告错误计数的键,一个总的,一个按日期区分的
    public final void recordAdError(String errorName){
        String allAdErrorLogTag = "ad_error:" + errorName;
        saveInt(allAdErrorLogTag,getInt(allAdErrorLogTag) + 1);
        //按日期区分的
        String dailyAdErrorLogTag = DateUtil.getTodayString() + ":ad_error:" + errorName;;
        saveInt(dailyAdErrorLogTag,getInt(dailyAdErrorLogTag) + 1);
    }
    //按照广告类型区分的广告错误计数
    public final void recordAdErrorForType(String errorName,AdType type) {
        String allAdErrorLogTag = "ad_error:" + errorName + "ad_type" + type.name();
        saveInt(allAdErrorLogTag,getInt(allAdErrorLogTag) + 1);
        //按日期区分的
        String dailyAdErrorLogTag = DateUtil.getTodayString() + ":ad_error:" + errorName + "ad_type" + type.name();;
        saveInt(dailyAdErrorLogTag,getInt(dailyAdErrorLogTag) + 1);
    }

    //获取本地心跳计数
    public final int getLocalHeartbeatCount() {
        Date nowDate = new Date();
        StringBuilder logBuilder = new StringBuilder("w_local_heartbeat");
        logBuilder.append(DateUtil.heartbeatDateFormat.format(nowDate));
        return getInt(logBuilder.toString());
    }

    /**
     * 记录一次广告展示的次数和ecpm
     */
    public final void recordAdShow(AdCandidate interfaceObject) {
        AdType type = interfaceObject.adType;
        double ecpm =  interfaceObject.price;
        int count = getAdCount(type);
        saveInt("ad_count_type" + type.name(), count + 1);

        String ad_count_today_type = "ad_count_today_type" + DateUtil.getTodayString() + type.name();
        saveInt(ad_count_today_type ,getInt(ad_count_today_type) + 1);
        float ad_sum_ecpm_type = getFloat("ad_sum_ecpm_type" + type.name());
        putFloat("ad_sum_ecpm_type" + type.name(), (float) (ad_sum_ecpm_type + ecpm));

        //收益写入本地每日的统计
        float ad_sum_ecpm_today_type = getFloat("ad_sum_ecpm_today_type" + DateUtil.getTodayString() + type.name());
        putFloat("ad_sum_ecpm_today_type" + DateUtil.getTodayString() + type.name(), (float) (ad_sum_ecpm_today_type + ecpm));


        String ad_count_today_server_type = "ad_count_today_server_type" + DateUtil.getTodayString() + type.name();
        int ad_count_today_server_typeInt = getInt(ad_count_today_server_type) + 1;
        saveInt(ad_count_today_server_type , ad_count_today_server_typeInt);

        //累计次数
        int i1 = getIntWithDefault("user_total_ad_count_" + type.name(), 0);
        saveInt("user_total_ad_count_" + type.name(), i1 + 1);
    }
    public final int getAdCount(AdType type) {
        return getInt("ad_count_type" + type.name());
    }

    public final boolean isAdLimitReached(AdType type) {
        int countInt = getInt("ad_count_today_type" + DateUtil.getTodayString() + type.name()) + getInt("ad_count_today_server_type" + DateUtil.getTodayString() + type.name());
        return countInt > (
                type == AdType.REWARDED_VIDEO ? getInt("today_max_rewarded_video_times") :
                type == AdType.NATIVE ? getInt("today_max_native_times") :
                type == AdType.INTERSTITIAL_FULL ? getInt("today_max_interstitial_full_times") :
                type == AdType.SPLASH ? getInt("today_max_splash_times") : 60);
    }

    public static String getUserCreateDate(){
        String createDate = null;
        try {
            String userToken = WCoreData.get().getString("user_token");
            if(userToken != null){
                UserToken base64 = new UserToken(userToken);
                String user_create_time;
                try {
                    user_create_time = base64.json.get("user_create_time").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    user_create_time = null;
                }
                Long uid = Long.valueOf(user_create_time);
                createDate = DateUtil.dateFormat.format(new Date(uid));
            }
        } catch (Exception e) {}
        return createDate;
    }

    public final List<String> getPermissions() {
        List<String> permissionList = new ArrayList<>();
        String permissionJson = getString("permission");
        if(permissionJson == null){
            return permissionList;
        }
        try{
            List<String> list3 = (List<String>) GsonHolder.getInstance().gson.fromJson(permissionJson,new TypeToken<List<String>>(){
            }.getType());
            return list3;
        }catch (Exception e){

        }
        return new ArrayList<>();
    }

    public final ArrayList getAppStoreGoodReviewsTimeWindow() {
        ArrayList list = new ArrayList<>();
        try {
            String timeWindowJson = getString("exec_app_store_good_reviews_time_window");
            list.addAll((List) GsonHolder.getInstance().gson.fromJson(timeWindowJson, new IntegerListTypeToken().getType()));
        } catch (Exception e) {}
        return list;
    }

    public final GCViewer getViewer() {
        if(viewer != null){
            return viewer;
        }
        String viewerJson = getString("gc_viewer");
        if(viewerJson == null){
            return null;
        }
        try{
            viewer = GsonHolder.getInstance().gson.fromJson(viewerJson,GCViewer.class);
            return viewer;
        }catch (Exception e){

        }
        return null;
    }

    public final String getDeviceId() {
        if(deviceIdCache != null){
            return deviceIdCache;
        }
        deviceIdCache = DeviceIdProvider.createDeviceId();

        return deviceIdCache;
    }

    public final boolean hasPreloadStrategy(AdType type) {
        for (WGameStrategyItem item : this.gameStrategyItems) {
            try {
                int code = item.getCode();
                if(AdType.REWARDED_VIDEO == type){
                    if(8029 == code){
                        return true;
                    }
                }else if(AdType.INTERSTITIAL_FULL == type){
                    if(8031 == code){
                        return true;
                    }
                }else if(AdType.NATIVE == type){
                    if(8030 == code){
                        return true;
                    }
                }
            }catch (Exception e){}
        }

        for (GCUserStrategy item : this.userStrategies) {
            try {
                int code = item.getCode();
                if(AdType.REWARDED_VIDEO == type){
                    if(8029 == code){
                        return true;
                    }
                }else if(AdType.INTERSTITIAL_FULL == type){
                    if(8031 == code){
                        return true;
                    }
                }else if(AdType.NATIVE == type){
                    if(8030 == code){
                        return true;
                    }
                }
            }catch (Exception e){}
        }
        return false;
    }
    public final boolean hasAdStrategy(AdType at) {
        for (WGameStrategyItem item : this.gameStrategyItems) {
            try {
                int code = item.getCode();
                if(AdType.REWARDED_VIDEO == at){
                    if(8022  == code){
                        return true;
                    }
                }else if(AdType.INTERSTITIAL_FULL == at){
                    if(8021 == code){
                        return true;
                    }
                }else if(AdType.NATIVE == at){
                    if(8019 ==code){
                        return true;
                    }
                }
            }catch (Exception e){}
        }
        for (GCUserStrategy item : this.userStrategies) {
            try {
                int code = item.getCode();
                if(AdType.REWARDED_VIDEO == at){
                    if(8022==code){
                        return true;
                    }
                }else if(AdType.INTERSTITIAL_FULL == at){
                    if(8021==code){
                        return true;
                    }
                }else if(AdType.NATIVE == at){
                    if(8019 ==code){
                        return true;
                    }
                }
            }catch (Exception e){}
        }

        return false;
    }

    public final boolean hasStrategy8016() {
        try{
            for (WGameStrategyItem item : this.gameStrategyItems) {
                if(8016 == item.getCode().intValue()){
                    return true;
                }
            }
            for (GCUserStrategy item : this.userStrategies) {
                if(8016 == item.getCode().intValue()){
                    return true;
                }
            }
        }catch (Exception e){}
        return false;
    }
    public final boolean hasStrategy8005() {
        try{
            for (WGameStrategyItem item : this.gameStrategyItems) {
                if(8005 == item.getCode().intValue()){
                    return true;
                }
            }
            for (GCUserStrategy item : this.userStrategies) {
                if(8005 == item.getCode().intValue()){
                    return true;
                }
            }
        }catch (Exception e){}
        return false;
    }

    public final boolean hasShowStrategy(AdType adType) {
        try {
            for (WGameStrategyItem item : this.gameStrategyItems) {
                try {
                    int code = item.getCode();
                    if(AdType.REWARDED_VIDEO == adType){
                        if(8011 == code){
                            return true;
                        }
                    }else if(AdType.INTERSTITIAL_FULL == adType){
                        if(8010 == code){
                            return true;
                        }
                    }else if(AdType.NATIVE == adType){
                        if(8008 ==code){
                            return true;
                        }
                    }
                }catch (Exception e){}
            }
            for (GCUserStrategy item : this.userStrategies) {
                try {
                    int code = item.getCode();
                    if(AdType.REWARDED_VIDEO == adType){
                        if(8011==code){
                            return true;
                        }
                    }else if(AdType.INTERSTITIAL_FULL == adType){
                        if(8010==code){
                            return true;
                        }
                    }else if(AdType.NATIVE == adType){
                        if(8008 ==code){
                            return true;
                        }
                    }
                }catch (Exception e){}
            }
        }catch (Exception e){}
        return false;
    }

    public final boolean hasAllAdStrategy(AdType adType) {
        for (WGameStrategyItem item : this.gameStrategyItems) {
            try {
                int code = item.getCode();
                if(8040 == code){
                    return true;
                }
                if(AdType.REWARDED_VIDEO == adType){
                    if(8044==code){
                        return true;
                    }
                }else if(AdType.NATIVE == adType){
                    if(8042 ==code){
                        return true;
                    }
                }else if(AdType.INTERSTITIAL_FULL == adType){
                    if(8043 ==code){
                        return true;
                    }
                }else if(AdType.SPLASH == adType){
                    if(8041 ==code){
                        return true;
                    }
                }
            }catch (Exception e){}
        }
        for (GCUserStrategy item : this.userStrategies) {
            try {
                int code = item.getCode();
                if(8040 == code){
                    return true;
                }
                if(AdType.REWARDED_VIDEO == adType){
                    if(8044==code){
                        return true;
                    }
                }else if(AdType.NATIVE == adType){
                    if(8042 ==code){
                        return true;
                    }
                }else if(AdType.INTERSTITIAL_FULL == adType){
                    if(8043 ==code){
                        return true;
                    }
                }else if(AdType.SPLASH == adType){
                    if(8041 ==code){
                        return true;
                    }
                }
            }catch (Exception e){}
        }
        return false;
    }

    public final String getAndroidId() {
        String android_id = getString("android_id");
        if(WCoreConfigUtil.isBlankOrNull(android_id)){
            android_id = Settings.Secure.getString(WCoreData.get().getContext().getContentResolver(), "android_id");
            putString("android_id",android_id);
        }
        return android_id;
    }

    public final HashMap getEnvironmentFlags() {
        HashMap hashMap = new HashMap();
        boolean enabledUSB = UsbDebugChecker.isUsbDebugEnabled();
        boolean enabledAdb = WCoreConfigUtil.isAdbEnabled();
        boolean enabledAccessibility = DeviceInfo.isAccessibilityEnabled(get().getContext());
        hashMap.put("enabled_usb", String.valueOf(enabledUSB));
        hashMap.put("enabled_adb", String.valueOf(enabledAdb));
        hashMap.put("enabled_root", String.valueOf(AppUtils.hasSuBinary()));
        hashMap.put("enabled_accessibility", String.valueOf(enabledAccessibility));
        hashMap.put("enabled_vpn", String.valueOf(NetworkUtil.isVpnActive()));
        hashMap.put("config_update_timestamp", String.valueOf(getLong("config_update_timestamp")));
        hashMap.put("strategy_update_timestamp", String.valueOf(getLong("strategy_update_timestamp")));
        return hashMap;
    }

    public final String getIpAddress2(){
        if(ipAddress == null){
            WifiManager wm = (WifiManager) get().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wm.getConnectionInfo();
            int ip = wifiInfo.getIpAddress();
            this.ipAddress = (ip & 0xFF ) + "." +
                    ((ip >> 8 ) & 0xFF) + "." +
                    ((ip >> 16 ) & 0xFF) + "." +
                    ((ip >> 24 ) & 0xFF);
        }
        return ipAddress;
    }

    public final String getWifiSsid(){
        if(ssid == null){
            WifiManager wifiManager = (WifiManager) get().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String ssid = null;
            if(wifiManager != null){
                WifiInfo connectionInfo = wifiManager .getConnectionInfo();
                if (connectionInfo != null) {
                    String tempSsid =  connectionInfo.getSSID();
                    if(tempSsid.length() > 2 && tempSsid.charAt(0) == '"' && Base64Utils.charFromEnd(tempSsid, 1) == '"') {
                        ssid = tempSsid.substring(1, tempSsid.length()-1);
                    }
                }
            }
            this.ssid = ssid;
        }
        return ssid;
    }
}
