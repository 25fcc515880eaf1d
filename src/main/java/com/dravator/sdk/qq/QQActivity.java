/*
 * Runs a QQ sign-in inside an activity and turns its outcome into calls on the static
 * LoginListener. onCreate gets a QQAuthManager for the app ID stored under qq_appid. If the saved
 * token is still valid, it is reported at once; otherwise login starts on the session's agent with
 * the anonymous IUiListener kept in listener. Intents arriving in onActivityResult are decoded by
 * their key_action extra and passed to that same listener, which builds either the token map or an
 * ErrorException.
 */
package com.dravator.sdk.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dravator.app.utils.APPLOG;
import com.app.common.data.WCoreData;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApkLocator;
import unnamed.AuthToken;
import unnamed.ChannelReader;
import unnamed.ErrorException;
import unnamed.IUiListener;
import unnamed.JsonUtil;
import unnamed.LoginSession;
import unnamed.OpenLog;
import unnamed.QQAuthManager;
import unnamed.SdkConfig;
import unnamed.UiError;
import unnamed.UIListenerManager;

/**
 * Runs QQ login and hands the token map to loginListener. The activity finishes itself after a
 * successful report to a non-null listener, and after an error or a cancel, which it reports as a
 * failure.
 */
public class QQActivity extends Activity {

    /**
     * Static, so it must be set before this activity starts. When it is null, no result is
     * reported, and a successful login leaves the activity open.
     */
    public static LoginListener loginListener;

    /**
     * QQ接口
     */
    public QQAuthManager mTencent;

    /**
     * Created in onCreate, so the login started there and the Intent decoded in onActivityResult
     * end in the same callbacks. It stays null when QQAuthManager.getInstance returns null,
     * because onCreate returns before assigning it.
     */
    public IUiListener listener;


    @Override
    public final void finish() {
        super.finish();
    }

    /**
     * Ignores requestCode and resultCode and decides only from data, and a null Intent counts as a
     * cancel. For action_login, a key_error_code of 0 means success, and 0 is also the default
     * when the extra is absent. Any other code, say 100, becomes a UiError with code 100, which
     * the listener turns into an ErrorException with code 100. An action other than action_login
     * or action_share calls no callback, so the activity stays open.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        IUiListener uiListener = this.listener;
        OpenLog.d("openSDK_LOG.Tencent", "handleResultData() data = null ? " + (data == null) + ", listener = null ? " + (uiListener == null));
        UIListenerManager.getInstance();
        OpenLog.d("openSDK_LOG.UIListenerManager", "handleDataToListener");
        if (data == null) {
            uiListener.onCancel();
            return;
        }
        String action = data.getStringExtra("key_action");
        if ("action_login".equals(action)) {
            int errorCode = data.getIntExtra("key_error_code", 0);
            if (errorCode == 0) {
                String response = data.getStringExtra("key_response");
                if (response != null) {
                    try {
                        // onComplete reads openid and access_token from the parsed object's
                        // toString. A parse failure goes to onError(null), which the listener maps
                        // to code -1.
                        uiListener.onComplete(JsonUtil.parse(response));
                        return;
                    } catch (JSONException e) {
                        uiListener.onError(null);
                        OpenLog.e("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error", e);
                        return;
                    }
                }
                OpenLog.i("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete");
                uiListener.onComplete(new JSONObject());
                return;
            }
            OpenLog.w("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onError = " + errorCode);
            String errorMsg = data.getStringExtra("key_error_msg");
            String errorDetail = data.getStringExtra("key_error_detail");
            uiListener.onError(new UiError(errorCode, errorMsg, errorDetail));
            return;
        }
        // Only the result values cancel, error and complete call the listener; any other value, or
        // none, leaves it uncalled.
        if ("action_share".equals(action)) {
            String result = data.getStringExtra("result");
            String response = data.getStringExtra("response");
            if ("cancel".equals(result)) {
                uiListener.onCancel();
            } else if ("error".equals(result)) {
                uiListener.onError(null);
            } else if ("complete".equals(result)) {
                try {
                    if (response == null) {
                        response = "{\"ret\": 0}";
                    }
                    uiListener.onComplete(new JSONObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    uiListener.onError(null);
                }
            }
        }
    }

    /**
     * Reads qq_appid on every creation; the listener captures appId and puts it in the result map
     * as app_id.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String appId = WCoreData.get().getString("qq_appid");
        // authorities is built only for the log line below.
        String authorities = getPackageName() + ".qq.fileprovider";
        QQAuthManager tencent;
        // The instance lookup and its null check run under the QQAuthManager class lock. On null,
        // the activity finishes before listener exists and before loginListener is called, so no
        // failure is reported.
        synchronized (QQAuthManager.class) {
            tencent = QQAuthManager.getInstance(this, appId);
            OpenLog.d("openSDK_LOG.Tencent", "createInstance()  -- start, appId = " + appId + ", authorities=" + authorities);
            if (tencent == null) {
                OpenLog.d("openSDK_LOG.Tencent", "null == tencent set mAuthorities fail");
                finish();
                return;
            }
        }
        mTencent = tencent;
        listener = new IUiListener() {
            @Override
            public void onError(UiError uiError) {
                APPLOG.log("QQActivity", "onError");
                if (loginListener != null) {
                    // A null UiError, as sent on a JSON parse failure, becomes code -1, the same
                    // code used for a cancel.
                    loginListener.onFailure(new ErrorException(uiError != null ? uiError.errorCode : -1, "QQ授权失败"));
                }
                finish();
            }

            @Override
            public void onCancel() {
                APPLOG.log("QQActivity", "onCancel");
                if (loginListener != null) {
                    loginListener.onFailure(new ErrorException(-1, "QQ授权已取消"));
                }
                finish();
            }

            // Needs both openid and access_token in the result. If either is missing or o is not
            // JSON, the exception is only printed, nothing is reported and the activity stays
            // open.
            @Override
            public void onComplete(Object o) {
                APPLOG.log("QQActivity", "onComplete");
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    String openid = jsonObject.getString("openid");
                    String accessToken = jsonObject.getString("access_token");
                    if (loginListener != null) {
                        // The response field openid is reported under the key open_id, next to
                        // access_token and app_id.
                        Map<String, String> map = new HashMap<>();
                        map.put("access_token", accessToken);
                        map.put("open_id", openid);
                        map.put("app_id", appId);
                        loginListener.onSuccess(map);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        final AuthToken token = tencent.session.token;
        OpenLog.d("openSDK_LOG.QQAuth", "isSessionValid(), result = ".concat(token.isSessionValid() ? "true" : "false"));
        boolean isSessionValid = token.isSessionValid();
        OpenLog.d("openSDK_LOG.Tencent", "isSessionValid() isvalid =" + isSessionValid);

        // Without a valid saved token a fresh login starts; its result arrives later through
        // listener, not from this method.
        if (!isSessionValid) {
            QQAuthManager manager = this.mTencent;
            IUiListener uiListener = listener;
            OpenLog.d("openSDK_LOG.Tencent", "login() with activity, scope is all");
            LoginSession session = manager.session;
            OpenLog.d("openSDK_LOG.QQAuth", "login()");
            OpenLog.d("openSDK_LOG.QQAuth", "-->login activity: " + this);
            try {
                // A null APK path, an empty channel id or any Throwable while reading it all fall
                // through to the plain login below, with oemLogin false.
                String apkPath = ApkLocator.getApkPath(this);
                if (apkPath != null) {
                    String channelId = ChannelReader.readChannelId(new File(apkPath));
                    if (!TextUtils.isEmpty(channelId)) {
                        // a channel id is present: log in through the OEM path
                        OpenLog.v("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                        OpenLog.d("openSDK_LOG.QQAuth", "loginWithOEM");
                        // channelId is non-empty here, so installChannel and registerChannel both
                        // get channelId itself, while businessId gets the literal string null.
                        SdkConfig.oemLogin = true;
                        String registerChannel = channelId.equals("") ? "null" : channelId;
                        SdkConfig.installChannel = channelId.equals("") ? "null" : channelId;
                        SdkConfig.registerChannel = registerChannel;
                        SdkConfig.businessId = "null";
                        // Returning right after this login keeps the non-OEM login below from also
                        // running.
                        session.agent.login(this, uiListener);
                        return;
                    }
                }
            } catch (Throwable e) {
                OpenLog.e("openSDK_LOG.QQAuth", "-->login get channel id exception.", e);
            }
            OpenLog.i("openSDK_LOG.QQAuth", "-->login channelId is null ");
            SdkConfig.oemLogin = false;
            session.agent.login(this, uiListener);
            return;
        }
        // With a valid token, the stored accessToken and openId are reported without any login
        // screen, and the log prints the token only as ***.
        final String accessToken = this.mTencent.session.token.accessToken;
        OpenLog.d("openSDK_LOG.Tencent", "getAccessToken() accessToken = " + (accessToken == null ? "null" : "***"));
        OpenLog.d("openSDK_LOG.Tencent", "getAppId() appid =" + this.mTencent.session.token.appId);
        OpenLog.d("openSDK_LOG.Tencent", "getExpiresIn() expiresin= " + this.mTencent.session.token.expiresIn);
        final String openId = this.mTencent.session.token.openId;
        OpenLog.d("openSDK_LOG.Tencent", "getOpenId() openid= " + openId);
        QQAuthManager manager = this.mTencent;
        OpenLog.d("openSDK_LOG.Tencent", "getQQToken()");
        AuthToken qqToken = manager.session.token;
        if (loginListener != null) {
            final Map<String, String> map = new HashMap<>();
            map.put("access_token", accessToken);
            map.put("open_id", openId);
            map.put("app_id", appId);
            loginListener.onSuccess(map);
            super.finish();
        }
    }

    /**
     * onSuccess gets the access_token, open_id and app_id map. onFailure gets an ErrorException
     * carrying the QQ error code, or -1 for a cancel or a null UiError.
     */
    public interface LoginListener {
        void onSuccess(Map<String, String> map);

        void onFailure(ErrorException error);
    }
}
