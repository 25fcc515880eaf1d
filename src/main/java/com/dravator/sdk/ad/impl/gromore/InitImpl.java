package com.dravator.sdk.ad.impl.gromore;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.DeviceInfo;
import unnamed.ErrorException;
import unnamed.EventReporter2;
import unnamed.GromoreConfig;
import unnamed.InitCallback;
import unnamed.InitParams;
import unnamed.InitResult;
import unnamed.MapBuilder;
import unnamed.NetworkUtil;
import unnamed.UsbDebugChecker;
import unnamed.WCoreConfigUtil;

/**
 * Sets up the GroMore ad SDK (TTAdSdk). It turns InitParams into a TTAdConfig, runs init and
 * start, and reports the outcome to the InitCallback and to EventReporter2.
 */
public class InitImpl {

    public final Context context;
    public final String subChannel;
    public final String channel;
    public GromoreConfig gromoreConfig;

    public String appId, appName;
    public String userId;
    public String keywords;
    public ArrayList extraList;
    public int titleBarTheme = TTAdConstant.TITLE_BAR_THEME_DARK;
    public int age;
    public String userValueGroup;
    public boolean debug;
    public boolean paid;
    public boolean allowShowNotify;
    public InitCallback initListener;

    /**
     * The GroMore fields are filled only when the platform is GROMORE. Otherwise gromoreConfig and
     * initListener stay null, extraList stays null and titleBarTheme stays dark. The build methods
     * dereference extraList, so they expect this branch to have run.
     */
    public InitImpl(InitParams initParams) {
        AppUtils.logMessage("InitImpl", "InitImpl");
        context = initParams.getContext();
        subChannel = initParams.subChannel;
        channel = initParams.channel;
        if (AdPlatform.GROMORE == initParams.platform) {
            gromoreConfig = initParams.gromoreConfig;
            appId = gromoreConfig.appId;
            appName = gromoreConfig.appName;
            keywords = gromoreConfig.keywords;
            extraList = gromoreConfig.extraList;
            titleBarTheme = TTAdConstant.TITLE_BAR_THEME_LIGHT;
            age = gromoreConfig.age;
            userId = gromoreConfig.userId;
            userValueGroup = gromoreConfig.userValueGroup;
            debug = gromoreConfig.debug;
            paid = gromoreConfig.paid;
            allowShowNotify = gromoreConfig.allowShowNotify;
            initListener = initParams.initListener;

            WCoreConfigUtil.isBlankOrNull(null);
            // A blank or null userId falls back to the Android ID, so the segment user info is not
            // left without an id just because none was passed in.
            if (WCoreConfigUtil.isBlankOrNull(userId)) {
                // 没传入
                userId = WCoreData.get().getAndroidId();
            }
        }
    }

    // 记录合规服务能力
    private String getData(String enabled, String enabled1) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject4 = new JSONObject();
            jsonObject4.put("name", "personal_ads_type");
            jsonObject4.put("value", enabled);

            JSONObject jsonObject5 = new JSONObject();
            jsonObject5.put("name", "is_shake_ads");
            jsonObject5.put("value", enabled1);

            jsonArray.put(jsonObject4);
            jsonArray.put(jsonObject5);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Controller for normal mode. Only alist and the mediation privacy config are overridden;
     * every other permission keeps the TTCustomController default.
     */
    private TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public boolean alist() {
                // App-list reading is allowed only when both review flags are false. Any exception
                // while reading them counts as not allowed.
                try {
                    // 应用市场审核状态
                    if (WCoreData.get().getBoolean("app_store_review")) {
                        return false;
                    }
                    // 注册审核状态
                    if (WCoreData.get().getBoolean("review_register")) {
                        return false;
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public @Nullable
            IMediationPrivacyConfig getMediationPrivacyConfig() {
                return new IMediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        // Defaults to true when no "recommend" value is stored.
                        return WCoreData.get().getBooleanWithDefault("recommend", true);
                    }

                    @Override
                    public boolean isCanUseOaid() {
                        return false;
                    }

                    @Override
                    public @Nullable
                    List<String> getCustomAppList() {
                        return Collections.emptyList();
                    }

                    @Override
                    public @Nullable
                    List<String> getCustomDevImeis() {
                        return Collections.emptyList();
                    }
                };
            }
        };
    }

    /**
     * 审核模式下的隐私控制
     */
    private TTCustomController getTTCustomController2RV() {
        // Controller used while app_store_review is set. Every capability returns false and every
        // identifier getter returns null, so the SDK gets no location, phone state, Wi-Fi, MAC,
        // OAID, Android ID, app list or microphone.
        return new TTCustomController() {
            @Override
            public boolean isCanUseLocation() {
                //允许SDK主动使用地理位置信息
                return false;
            }

            @Override
            @Nullable
            public LocationProvider getTTLocation() {
                //传入地理位置信息，ADN只会使用您传入的地理位置
                return null;
            }

            @Override
            public boolean isCanUsePhoneState() {
                //允许获取手机状态信息
                return false;
            }

            @Override
            @Nullable
            public String getDevImei() {
                //ADN只会使用您传入的device_imei
                return null;
            }

            @Override
            public boolean isCanUseWifiState() {
                //允许使用WIFI数据
                return false;
            }

            @Override
            @Nullable
            public String getMacAddress() {
                //传入的值需长度大于0，且不为”00:00:00:00:00:00”
                return null;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                //允许系统读取/写入外部数据，如相册/截图
                return false;
            }

            @Override
            @Nullable
            public String getDevOaid() {
                //ADN将上传您传入的OAID或空值。
                return null;
            }

            @Override
            public boolean alist() {
                //允许SDK读取应用列表
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                //允许SDK主动使用麦克风
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                //允许SDK使用AndroidId
                return false;
            }

            @Override
            @Nullable
            public String getAndroidId() {
                //当isCanUseAndroidId为false时生效，adn只会使用您传入的AndroidId
                return null;
            }

            @Override
            public @Nullable
            IMediationPrivacyConfig getMediationPrivacyConfig() {
                return new IMediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        //返回true表示开发者关闭了个性化推荐开关，ADN不会生成个性化广告，会影响再营销类广告的数据。
                        return false;
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        //审核模式时该方法返回false
                        return false;
                    }

                    @Override
                    public boolean isCanUseOaid() {
                        return false;
                    }

                    @Override
                    public @Nullable
                    List<String> getCustomAppList() {
                        return new ArrayList<>();
                    }

                    @Override
                    public @Nullable
                    List<String> getCustomDevImeis() {
                        return new ArrayList<>();
                    }
                };
            }
        };
    }

    /**
     * Pushes a config that carries only the data field built by getData.
     */
    private void update(String enabled, String enabled1) {
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(getData(enabled, enabled1))
                .build());
    }

    /**
     * The appId and appName parameters shadow the fields of the same name; init() passes the
     * fields. WCoreData values, including app_store_review, are read at build time. A flag changed
     * later only takes effect in a config built after the change.
     */
    public TTAdConfig buildConfig(String appId, String appName) {
        // 用户信息，用于投放精准广告
        // new 一个 参数类
        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        // 用户id
        userInfo.setUserId(userId);
        // 用户性别，male或female
        userInfo.setGender("male");
        // 用户渠道标签（主渠道）
        userInfo.setChannel(channel);
        // 用户渠道标签（子渠道）
        userInfo.setSubChannel(subChannel);
        // 用户年龄
        userInfo.setAge(this.age);
        // 金额区域的分层标签
        userInfo.setUserValueGroup(userValueGroup);

        // 其他 有利于广告填充的信息(调试用)
        HashMap<String, String> userExtraData = new HashMap<>();
        // 是否开启 开发者模式
        boolean enabled_usb = UsbDebugChecker.isUsbDebugEnabled();
        // 是否开启 USB调试
        boolean enabled_adb = DeviceInfo.isAdbEnabled(WCoreData.get().getContext());
        // 是否开启 无障碍服务
        boolean enabled_accessibility = DeviceInfo.isAccessibilityEnabled(WCoreData.get().getContext());
        // Custom infos are a String map, so each flag is sent as "true" or "false".
        userExtraData.put("enabled_usb", String.valueOf(enabled_usb));
        userExtraData.put("enabled_adb", String.valueOf(enabled_adb));
        userExtraData.put("enabled_root", String.valueOf(AppUtils.hasSuBinary()));
        userExtraData.put("enabled_accessibility", String.valueOf(enabled_accessibility));
        // 是否开启VPN
        userExtraData.put("enabled_vpn", String.valueOf(NetworkUtil.isVpnConnected()));
        // 获取用户渠道信息
        String user_attribution_platform = WCoreData.get().getString("user_attribution_platform");
        // The attribution key is left out entirely when the stored value is blank, rather than
        // being sent empty.
        if (!WCoreConfigUtil.isBlankOrNull(user_attribution_platform)) {
            userExtraData.put("user_attribution_platform", user_attribution_platform);
        }
        // 审核模式下，不展示广告
        userExtraData.put("review_ad", String.valueOf(WCoreData.get().shouldBlockAds()));
        userInfo.setCustomInfos(userExtraData);

        // 流量分组信息，目前仅对csj平台生效
        HashMap<String, String> setExtra = new HashMap<>();

        // extraList must be non-null, and each element is cast to String. A non-String element
        // throws ClassCastException here.
        ArrayList arrayList = extraList;
        String[] strs = new String[arrayList.size()];
        for (int temp = 0; temp < arrayList.size(); temp++) {
            strs[temp] = (String) arrayList.get(temp);
        }

        // 创建初始化的参数类
        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        //appid
        builder.appId(appId);
        //app名称
        builder.appName(appName);
        //是否开启debug,正式上线时,必须关闭
        builder.debug(debug);
        builder.useMediation(true);
        //聚合sdk初始化时，付费用户设置
        builder.paid(paid);
        builder.allowShowNotify(allowShowNotify);
        //此字段用来标识广告sdk收集到的关键词信息，将用于广告定位
        builder.keywords(keywords);
        // 启动页标题样式
        builder.titleBarTheme(titleBarTheme);
        // 设置是否支持多进程，true支持
        builder.supportMultiProcess(false);
        // 自定义控制，用于主动管控隐私权限相关功能
        // 如果开启了 app_store_review 则使用审核模式
        if (WCoreData.get().getBoolean("app_store_review")) {
            // The custom controller is chosen once per built config, based on app_store_review.
            builder.customController(getTTCustomController2RV());
        } else {
            builder.customController(getTTCustomController());
        }

        // v2 新增配置
        MediationConfig.Builder builder10 = new MediationConfig.Builder();
        // 设置MediationConfigUserInfoForSegment
        builder10.setMediationConfigUserInfoForSegment(userInfo);
        // 开启/关闭 ADN测试模式，建议上线前关闭
        builder10.setOpenAdnTest(AppUtils.isLoggerAvailable());
        // 设置微信开放平台的appId
        String wechat_appid = WCoreData.get().getString("wechat_appid");
        // Set only when a non-blank WeChat app id is stored. Otherwise the builder keeps its
        // default.
        if (!WCoreConfigUtil.isBlankOrNull(wechat_appid)) {
            builder10.setWxAppId(wechat_appid);
        }
        // 设置使用Https
        builder10.setHttps(true);
        // Attached after userInfo is fully populated, so the mediation config carries all the
        // custom infos.
        builder.setMediationConfig(builder10.build());

        return builder.build();
    }

    /**
     * Mirrors buildConfig with two differences: it adds has_oaid and sets no custom controller.
     * Shared fields added to one method need the same change in the other.
     */
    public TTAdConfig buildV2ConfigUpdate(String appId, String appName) {
        // 用户信息，用于投放精准广告
        // new 一个 参数类
        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        // 用户id
        userInfo.setUserId(userId);
        // 用户性别，male或female
        userInfo.setGender("male");
        // 用户渠道标签（主渠道）
        userInfo.setChannel(channel);
        // 用户渠道标签（子渠道）
        userInfo.setSubChannel(subChannel);
        // 用户年龄
        userInfo.setAge(this.age);
        // 金额区域的分层标签
        userInfo.setUserValueGroup(userValueGroup);

        // 其他 有利于广告填充的信息(调试用)
        HashMap<String, String> userExtraData = new HashMap<>();
        // 是否开启 开发者模式
        boolean enabled_usb = UsbDebugChecker.isUsbDebugEnabled();
        // 是否开启 USB调试
        boolean enabled_adb = DeviceInfo.isAdbEnabled(WCoreData.get().getContext());
        // 是否开启 无障碍服务
        boolean enabled_accessibility = DeviceInfo.isAccessibilityEnabled(WCoreData.get().getContext());
        userExtraData.put("enabled_usb", String.valueOf(enabled_usb));
        userExtraData.put("enabled_adb", String.valueOf(enabled_adb));
        userExtraData.put("enabled_root", String.valueOf(AppUtils.hasSuBinary()));
        userExtraData.put("enabled_accessibility", String.valueOf(enabled_accessibility));
        // Only the presence of a stored OAID is sent, as "true" or "false", never its value.
        userExtraData.put("has_oaid", String.valueOf(!WCoreConfigUtil.isBlankOrNull(WCoreData.get().getString("umeng_oaid"))));
        // 获取用户渠道信息
        String user_attribution_platform = WCoreData.get().getString("user_attribution_platform");
        if (!WCoreConfigUtil.isBlankOrNull(user_attribution_platform)) {
            userExtraData.put("user_attribution_platform", user_attribution_platform);
        }
        // 审核模式下，不展示广告
        userExtraData.put("review_ad", String.valueOf(WCoreData.get().shouldBlockAds()));
        userInfo.setCustomInfos(userExtraData);

        // 流量分组信息，目前仅对csj平台生效
        HashMap<String, String> setExtra = new HashMap<>();

        ArrayList arrayList = extraList;
        String[] strs = new String[arrayList.size()];
        for (int temp = 0; temp < arrayList.size(); temp++) {
            strs[temp] = (String) arrayList.get(temp);
        }

        // 创建初始化的参数类
        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        //appid
        builder.appId(appId);
        //app名称
        builder.appName(appName);
        //是否开启debug,正式上线时,必须关闭
        builder.debug(debug);
        builder.useMediation(true);
        //聚合sdk初始化时，付费用户设置
        builder.paid(paid);
        builder.allowShowNotify(allowShowNotify);
        //此字段用来标识广告sdk收集到的关键词信息，将用于广告定位
        builder.keywords(keywords);
        // 启动页标题样式
        builder.titleBarTheme(titleBarTheme);
        // 设置是否支持多进程，true支持
        builder.supportMultiProcess(false);

        // v2 新增配置
        MediationConfig.Builder builder10 = new MediationConfig.Builder();
        // 设置MediationConfigUserInfoForSegment
        builder10.setMediationConfigUserInfoForSegment(userInfo);
        // 开启/关闭 ADN测试模式，建议上线前关闭
        builder10.setOpenAdnTest(AppUtils.isLoggerAvailable());
        // 设置微信开放平台的appId
        String wechat_appid = WCoreData.get().getString("wechat_appid");
        if (!WCoreConfigUtil.isBlankOrNull(wechat_appid)) {
            builder10.setWxAppId(wechat_appid);
        }
        // 设置使用Https
        builder10.setHttps(true);
        builder.setMediationConfig(builder10.build());

        return builder.build();
    }

    /**
     * Order matters: init registers the config, then start does the preloading and reports through
     * the callback. The data update and version read come after both.
     */
    public void init() {
        AppUtils.logMessage("InitImpl", "init");
        // 创建配置
        TTAdConfig config = buildConfig(appId, appName);
        //初始化sdk
        TTAdSdk.init(context, config);

        //init函数只是对SDK进行初始化，而start函数执行了预加载工作
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                AppUtils.logMessage("InitImpl", "success");
                // 回调
                if (initListener != null) {
                    // Success carries an empty InitResult. Callers get no data from it beyond the
                    // signal itself.
                    initListener.onSuccess(new InitResult());
                }
                // 事件上报
                HashMap<String, Object> params = MapBuilder.of("category", "TTAdSdk_InitCallback_success");
                EventReporter2.getInstance().report(params);
            }

            @Override
            public void fail(int code, String msg) {
                AppUtils.logMessage("InitImpl", "初始化 SDK失败 code:" + code + " message:" + msg);
                if (initListener != null) {
                    initListener.onFailure(new ErrorException(code, msg));
                }
                // 事件上报
                HashMap<String, Object> params = MapBuilder.of("category", "TTAdSdk_InitCallback_fail");
                // The failure event adds the SDK code and message to the category, so failures can
                // be told apart.
                params.put("code", code);
                params.put("message", msg);
                EventReporter2.getInstance().report(params);
            }
        });

        // 可选操作，按需调用即可
        try {
            // Each flag becomes "1" or "0" for getData. Any exception here or in the version read
            // is printed and swallowed, including the case where gromoreConfig is null, so init()
            // itself does not throw from this step.
            update(gromoreConfig.personalAds ? "1" : "0", gromoreConfig.shakeAds ? "1" : "0");
            // 获取 sdk 版本号
            WCoreData.get().stringValues.put("gromore_sdk_version", TTAdSdk.getAdManager().getSDKVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the whole config from the current fields and the current WCoreData values, then
     * pushes it with updateAdConfig. Changes to attribution, review state or the WeChat app id
     * made since init are picked up here.
     */
    public void updateConfig() {
        AppUtils.logMessage("InitImpl", "更新配置");
        TTAdConfig config = buildV2ConfigUpdate(appId, appName);

        TTAdSdk.updateAdConfig(config);
    }
}
