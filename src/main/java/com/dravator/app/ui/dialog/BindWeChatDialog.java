/*
 * Shows a single shared dialog that asks the user to accept the agreement and privacy links and
 * then binds a WeChat account. Confirm reads the WeChat app id and stores it, together with a
 * LoadCallback, in WeChatLoginState's static fields. If WeChat is installed and recent enough, it
 * then sends an authorisation request through the WeChat SDK. When the callback gets an
 * authorisation code, it calls Api.wechatBind on an IO thread behind a loading indicator and
 * reports the result on the main thread, where the static dialog field lets a success close the
 * dialog.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dravator.app.R;
import com.dravator.app.sdk.ExceptionUtils;
import com.dravator.app.sdk.gcapi.Api;
import com.dravator.app.ui.activity.ActivityManager;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.utils.APPToast;
import com.app.common.data.WCoreData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.ErrorCode;
import unnamed.ErrorException;
import unnamed.LoadCallback;
import unnamed.ToastUtils;
import unnamed.ValueHolder;
import unnamed.WeChatLoginState;

public class BindWeChatDialog {
    /**
     * Called on the main thread only after a successful bind; it may be null.
     */
    public interface Listener {
        void onRefresh();
    }
    /**
     * Shared between show() and the bind result. A call made while it is showing returns early,
     * and a successful bind dismisses it.
     */
    public static Dialog dialog;
    public static void show(Context context, Listener listener) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_bind_wechat, null);
        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // Applied after setCanceledOnTouchOutside(true), so the back key does not cancel; only
        // Cancel or a successful bind closes the dialog.
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.show();

        TextView tvCancel = view.findViewById(R.id._TextViewCancel);
        TextView tvConfirm = view.findViewById(R.id._TextViewConfirm);
        CheckBox checkBoxProtocol = view.findViewById(R.id._CheckBoxProtocol);
        TextView _TextViewProtoc = view.findViewById(R.id._TextViewProtoc);
        // Same offsets as the link text it styles: 8..14 covers 《用户协议》 and 15..21 covers 《隐私政策》 in
        // this 21-character string, so any change to the text means recomputing both ranges.
        SpannableString spannableString = new SpannableString(
                "我已阅读并且同意《用户协议》和《隐私政策》");
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ActivityManager.start(context, "用户协议");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.main_2));
                        ds.setUnderlineText(false);
                    }
                },
                8, 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ActivityManager.start(context, "隐私政策");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.main_2));
                        ds.setUnderlineText(false);
                    }
                },
                15, 21,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        _TextViewProtoc.setText(spannableString);
        // Lets the TextView pass taps on to the two ClickableSpans.
        _TextViewProtoc.setMovementMethod(LinkMovementMethod.getInstance());

        View.OnClickListener listener2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id._TextViewCancel) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } else if (id == R.id._TextViewConfirm) {
                    // Nothing happens past this point until the protocol box is ticked.
                    if (!checkBoxProtocol.isChecked()) {
                        APPToast.show("请阅读用户协议与隐私政策并勾选");
                        return;
                    }

                    // Read under the key wechat_appid. A null or blank value stops the flow
                    // further down.
                    String appId = WCoreData.get().getString("wechat_appid");
                    // Receives the outcome of the WeChat authorisation. Here it is only stored,
                    // while the failure branches below call onFailure on it themselves.
                    LoadCallback callback = new LoadCallback() {
                        @Override
                        public void onSuccess(String code) {
                            // The loading indicator is shown first and hidden as the first step of
                            // the main-thread consumer, whatever the outcome, while the code is
                            // exchanged by Api.wechatBind on the IO scheduler.
                            LoadingUtils.get().show(context);
                            Flowable.create(new FlowableOnSubscribe<ValueHolder<Boolean>>() {
                                @Override
                                public void subscribe(@io.reactivex.rxjava3.annotations.NonNull FlowableEmitter<ValueHolder<Boolean>> emitter) {
                                    emitter.onNext(Api.get().wechatBind(code));
                                }
                            }, BackpressureStrategy.DROP)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ValueHolder<Boolean>>() {
                                        @Override
                                        public void accept(ValueHolder<Boolean> booleanValueHolder) {
                                            LoadingUtils.get().dismiss();
                                            // An error in parent is toasted and ends handling;
                                            // value is read only when parent is null.
                                            if (booleanValueHolder.parent != null) {
                                                APPToast.show(ExceptionUtils.getMessage(booleanValueHolder.parent));
                                                return;
                                            }
                                            // True closes the dialog and lets the caller refresh.
                                            // False keeps it open with a failure toast.
                                            if (booleanValueHolder.value) {
                                                APPToast.show("绑定成功");
                                                dialog.dismiss();
                                                if (listener != null) {
                                                    listener.onRefresh();
                                                }
                                            } else {
                                                APPToast.show("绑定失败");
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(ErrorException ce) {
                            // Failures, including those from the configuration, install and
                            // version checks below, are toasted using the error's toString().
                            APPToast.show(ce.toString());
                        }
                    };
                    // The callback has already been built, but nothing has been stored yet, so a
                    // null context leaves WeChatLoginState untouched.
                    if (context == null) {
                        return;
                    }
                    // Stored before the checks, so the failure branches reach the callback through
                    // WeChatLoginState; each tap replaces both fields.
                    WeChatLoginState.appId = appId;
                    WeChatLoginState.callback = callback;

                    WCoreData.get().init(context);
                    // A null id fails here, and so does a whitespace-only one: "  " trims to
                    // empty. Either way, NOT_CONFIG_WECHAT_APPID goes to the callback.
                    if (appId == null || "".equals(appId.trim())) {
                        if (WeChatLoginState.callback != null) {
                            WeChatLoginState.callback.onFailure(ErrorCode.NOT_CONFIG_WECHAT_APPID.error);
                        }
                        return;
                    }

                    // The API object is created and registered with the same app id before any
                    // other call on it.
                    IWXAPI wxAPI = WXAPIFactory.createWXAPI(context, appId, false);
                    wxAPI.registerApp(appId);

                    //测试微信是否安装，如果安装了则继续，否则提示需要安装微信
                    boolean wxAppInstalled = wxAPI.isWXAppInstalled();
                    if (!wxAppInstalled) {
                        // When WeChat is absent, the user sees this toast followed by the
                        // callback's own failure toast.
                        ToastUtils.show("您的手机未安装微信");
                        if (WeChatLoginState.callback != null) {
                            WeChatLoginState.callback.onFailure(ErrorCode.NOT_INSTALL_WECHAT.error);
                        }
                        return;
                    }

                    //进行微信登录授权
                    if (wxAPI.getWXAppSupportAPI() >= 570425345) {
                        // The request is sent only when the installed WeChat reports a supported
                        // API value of at least 570425345. transaction and state both carry
                        // "wechat_login", and scope asks for "snsapi_userinfo".
                        SendAuth.Req req = new SendAuth.Req();
                        req.transaction = "wechat_login";
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_login";
                        wxAPI.sendReq(req);
                    } else {
                        // Below that value nothing is sent, and WECHAT_VERSION_NOT_SUPPORTED
                        // reaches the callback after this toast.
                        ToastUtils.show("您的手机暂不支持微信登录，请下载最新版本的微信");
                        if (WeChatLoginState.callback != null) {
                            WeChatLoginState.callback.onFailure(ErrorCode.WECHAT_VERSION_NOT_SUPPORTED.error);
                        }
                    }
                }
            }
        };
        tvCancel.setOnClickListener(listener2);
        tvConfirm.setOnClickListener(listener2);
    }
}
