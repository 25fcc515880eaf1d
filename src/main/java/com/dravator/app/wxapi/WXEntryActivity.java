package com.dravator.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ErrorException;
import unnamed.LoadCallback;
import unnamed.WeChatLoginState;

/**
 * Where WeChat answers the sign-in request BindWeChatDialog sent: the authorization code, or the refusal, goes to
 * WeChatLoginState.callback. WeChat looks this activity up by name (package + ".wxapi.WXEntryActivity").
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeChatLoginState.appId, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Taken once: a later answer without a request in flight goes nowhere.
        LoadCallback callback = WeChatLoginState.callback;
        WeChatLoginState.callback = null;
        if (callback != null && resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                callback.onSuccess(((SendAuth.Resp) resp).code);
            } else {
                // refused or cancelled in WeChat: its own code goes along
                callback.onFailure(new ErrorException(resp.errCode, resp.errStr != null ? resp.errStr : "微信授权失败"));
            }
        }
        finish();
    }
}
