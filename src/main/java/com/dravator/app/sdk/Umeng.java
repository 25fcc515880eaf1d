/*
 * Sets up the Umeng analytics, remote-config and push SDKs behind PlatformSdk and copies
 * identifiers and fetched config into the shared WCoreData store. preInit stores the context and
 * pre-initialises with the app key and channel. init stores the context again and does the full
 * setup on a new thread, so it returns before any of that work is done. Remote config is fetched
 * with auto-update off: a finished fetch is activated, and activation copies the channel's config
 * value into WCoreData. Events pass through track to onEvent, which signs the user in once and
 * sends a category-keyed event with string values.
 */
package com.dravator.app.sdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.app.common.data.WCoreData;
import com.dravator.sdk.impl.umeng.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.AppUtils;
import unnamed.OaidCallback;
import unnamed.PlatformSdk;
import unnamed.WCoreConfigUtil;

public class Umeng implements PlatformSdk {
    private static final String TAG = "Umeng";
    /**
     * Filled lazily by get(); every later call returns the same object.
     */
    private static volatile Umeng instance = null;
    /**
     * Only the constructor sets this, so it is true for every constructed instance and init always
     * starts its setup thread.
     */
    private boolean impl = false;
    /**
     * Push intent service class from setPushServer. It is applied only inside the registration
     * success callback, so a value set after registration has succeeded is not applied by this
     * class.
     */
    Class _pushServer;
    /**
     * Stays false until a user_id is found in WCoreData, so each event retries the sign-in until
     * one exists, and after that it is never attempted again.
     */
    private boolean setUserIdExec = false;
    /**
     * Set by preInit and init and read by getId, getOaid(listener), submitPolicyGrantResult and
     * onEvent; it is null until preInit or init has run.
     */
    private Context context;

    public Umeng() {
        impl = true;
    }

    public static synchronized Umeng get() {
        if (instance == null) {
            synchronized (Umeng.class) {
                instance = new Umeng();
            }
        }
        return instance;
    }

    /**
     * Uses the current channel id as the remote-config key, so channel "10001" reads key "10001".
     * A non-null value is stored as umeng_config_json; a null value falls back to the fixed
     * rewarded-video key.
     */
    private void getConfig() {
        String channelId = WCoreData.get().getString("channel_id");
        String _config = UMRemoteConfig.getInstance().getConfigValue(channelId);
        if (_config != null) {
            WCoreData.get().putString("umeng_config_json", _config);
        } else {
            getW_SDK_LOCAL_REWARDED_VIDEO();
        }
    }

    /**
     * Stores only a non-null value, so a previously saved w_sdk_local_rewarded_video entry is kept
     * when the key has no value.
     */
    private void getW_SDK_LOCAL_REWARDED_VIDEO() {
        String _config = UMRemoteConfig.getInstance().getConfigValue("W_SDK_LOCAL_REWARDED_VIDEO");
        if (_config != null) {
            AppUtils.logMessage(TAG, "W_SDK_LOCAL_REWARDED_VIDEO:\n" + _config);
            WCoreData.get().putString("w_sdk_local_rewarded_video", _config);
        }
    }

    @Override
    public void getId() {
        // The ZID and UMID are read synchronously and stored before this returns. The OAID arrives
        // later through the listener, which stores whatever it receives, including null.
        AppUtils.logMessage(TAG, "getId");
        String umengZID = UMConfigure.getUmengZID(context);
        String umidString = UMConfigure.getUMIDString(context);
        UMConfigure.getOaid(WCoreData.get().getContext(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String arg) {
                WCoreData.get().putString("umeng_oaid", arg);
            }
        });
        WCoreData.get().putString("umeng_zid", umengZID);
        WCoreData.get().putString("umeng_id", umidString);
    }

    public void getOaid(OnGetOaidListener callback) {
        // Passes the caller's listener straight through, using the context saved by preInit or
        // init.
        UMConfigure.getOaid(context, callback);
    }

    @Override
    public void init(final Context context) {
        this.context = context;
        if (impl) {
            // Runs off the calling thread, so identifiers and config are not yet in WCoreData when
            // init returns.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // With auto-update disabled, fetched values take effect only through
                    // activeFetchConfig in onFetchComplete below.
                    UMRemoteConfig.getInstance().setConfigSettings(new RemoteConfigSettings.Builder().setAutoUpdateModeEnabled(false).build());
                    // Defaults from the bundled XML resource apply until a fetch is activated.
                    UMRemoteConfig.getInstance().setDefaults(R.xml.cloud_config_parms);
                    UMRemoteConfig.getInstance().setOnNewConfigfecthed(new OnConfigStatusChangedListener() {
                        @Override
                        public void onActiveComplete() {
                            AppUtils.logMessage(TAG, "onActiveComplete");
                            // The config is copied into WCoreData only when
                            // AppUtils.isLoggerAvailable() returns false.
                            if (!AppUtils.isLoggerAvailable()) {
                                getConfig();
                            }
                        }

                        @Override
                        public void onFetchComplete() {
                            AppUtils.logMessage(TAG, "onFetchComplete");
                            // Activating the fetched values leads on to onActiveComplete above.
                            UMRemoteConfig.getInstance().activeFetchConfig();
                        }
                    });
                    String umengAppKey = WCoreData.get().getString("umeng_appkey");
                    AppUtils.logMessage(TAG, "umengAppKey:" + umengAppKey);
                    // With no app key the listener and defaults stay registered, but SDK init,
                    // identifier storage and push registration are all skipped.
                    if (WCoreConfigUtil.isBlankOrNull(umengAppKey)) {
                        return;
                    }
                    String messageSecret = WCoreData.get().getString("umeng_message_secret");
                    String channelId = WCoreData.get().getString("channel_id");
                    // The "_main" fallback is used only for this init call; getConfig still reads
                    // the raw channel_id.
                    if (channelId == null) channelId = "_main";
                    UMConfigure.init(context, umengAppKey, channelId, UMConfigure.DEVICE_TYPE_PHONE, messageSecret);
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                    UMConfigure.getOaid(context, new OnGetOaidListener() {
                        @Override
                        public void onGetOaid(String arg) {
                            // Here a null OAID is not stored, unlike the listener in getId, which
                            // stores any value.
                            if (arg != null)
                                WCoreData.get().putString("umeng_oaid", arg);
                        }
                    });
                    String umengZID = UMConfigure.getUmengZID(context);
                    String umidString = UMConfigure.getUMIDString(context);
                    WCoreData.get().putString("umeng_zid", umengZID);
                    WCoreData.get().putString("umeng_id", umidString);

                    PushAgent.getInstance(context).register(new UPushRegisterCallback() {
                        @Override
                        public void onSuccess(String deviceToken) {
                            //注册成功会返回device token
                            AppUtils.logMessage(TAG, "PushAgent onSuccess deviceToken " + deviceToken);
                            try {
                                // The service class is applied only after a device token is
                                // obtained; any exception while setting it is ignored.
                                if (_pushServer != null) {
                                    PushAgent.getInstance(context).setPushIntentServiceClass(_pushServer);
                                }
                            } catch (Exception ignored) {

                            }
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            AppUtils.logMessage(TAG, "PushAgent onFailure errCode:" + s + " errDesc:" + s1);
                        }
                    });
                }
            }).start();
        }
    }

    public void onAppStart(Context context) {
        // Forwards the app-start notice to the push agent for the given context.
        PushAgent.getInstance(context).onAppStart();
    }

    /**
     * Synchronized so that the sign-in flag is checked and set by one thread at a time.
     */
    public synchronized void onEvent(Map<String, Object> data) {
        if (data == null) return;
        if (!setUserIdExec) {
            String user_id = WCoreData.get().getString("user_id");
            if (user_id != null) {
                MobclickAgent.onProfileSignIn(user_id);
                setUserIdExec = true;
            }
        }
        // Events without a category are dropped, but the sign-in above still runs first.
        if (!data.containsKey("category")) {
            return;
        }
        // String.valueOf turns a null category value into the text "null".
        String category = String.valueOf(data.get("category"));
        try {
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            Set<String> strings = data.keySet();
            // Null values are left out and the rest are converted with toString. For example,
            // {category:"ad", count:3, x:null} becomes {category:"ad", count:"3"} and is sent with
            // event id "ad"; category also stays in the values.
            for (String string : strings) {
                Object obj = data.get(string);
                if (obj != null) {
                    stringStringHashMap.put(string, obj.toString());
                }
            }
            // The event id is the category, and the converted map is sent as the event's values.
            MobclickAgent.onEvent(context, category, stringStringHashMap);
        } catch (Exception e) {
            // A failure is printed and the event is dropped; the caller gets no exception.
            e.printStackTrace();
        }

    }

    @Override
    public void onPause(Context context) {
        // Pause and resume are forwarded so MobclickAgent can track time spent on each page.
        MobclickAgent.onPause(context);
    }

    @Override
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    @Override
    public void preInit(Context context) {
        // Stores the context so that methods called before init already have one; a null
        // channel_id is passed on unchanged here.
        this.context = context;
        String channelId = WCoreData.get().getString("channel_id");
        UMConfigure.preInit(context, WCoreData.get().getString("umeng_appkey"), channelId);
    }

    public void setPushServer(Class pushServer) {
        this._pushServer = pushServer;
    }

    @Override
    public void submitPolicyGrantResult(boolean b) {
        // Reports the user's privacy-policy choice using the saved context.
        UMConfigure.submitPolicyGrantResult(context, b);
    }

    @Override
    public void track(Map<String, Object> data) {
        // Same path as onEvent, including the one-time sign-in.
        onEvent(data);
    }

    public void getOaid(final OaidCallback callback) {
        // Uses WCoreData's context rather than the saved context field.
        UMConfigure.getOaid(WCoreData.get().getContext(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String arg) {
            }
        });
    }
}
