/*
 * Shows a single shared dialog that asks the user to accept the agreement and privacy-policy links
 * and then binds a QQ account to the signed-in user. show() builds the view and wires its buttons.
 * Confirm puts a listener in QQActivity's static loginListener field and starts that activity, and
 * the activity's success map is handed to bindQQ(). bindQQ() signs the map and posts it on an IO
 * thread, then reports success, failure or an error with a retry on the main thread. show() and
 * the bind result share the static dialog field, which lets a successful bind close the dialog.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.sdk.ExceptionUtils;
import com.dravator.app.ui.activity.ActivityManager;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.utils.APPToast;
import com.dravator.sdk.qq.QQActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResult;
import unnamed.CoreApi;
import unnamed.ErrorCode;
import unnamed.ErrorException;
import unnamed.GsonHolder;
import unnamed.RequestSigner;
import unnamed.ValueHolder;

public class BindQQDialog {
    /**
     * Called on the main thread only after the server confirms the bind, so the caller can refresh
     * what it shows; it may be null.
     */
    public interface Listener {
        void onRefresh();
    }
    /**
     * Holds the most recently created dialog. show() reads it to refuse a second copy while one is
     * visible, and bindQQ() reads it to dismiss on success. Being public and static, it outlives
     * each call and is replaced by every show() that gets past the guard.
     */
    public static Dialog dialog;
    public static void show(Context context, Listener listener) {
        // A call made while the earlier dialog is still visible does nothing, and the listener
        // passed on that call is dropped.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_bind_qq, null);
        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // setCancelable(false) is applied after setCanceledOnTouchOutside(true), so the back key
        // does not cancel; the Cancel button or a successful bind closes the dialog.
        dialog.setCancelable(false);
        // The window is widened to the screen width with the height following the content; the
        // attributes have to be set back on the window for the change to apply.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.show();

        TextView tvCancel = view.findViewById(R.id._TextViewCancel);
        TextView tvConfirm = view.findViewById(R.id._TextViewConfirm);
        CheckBox checkBoxProtocol = view.findViewById(R.id._CheckBoxProtocol);
        TextView _TextViewProtoc = view.findViewById(R.id._TextViewProtoc);
        // The span ranges are character offsets into this 21-character string: index 8 is the
        // first 《 and 13 its closing 》, so 8..14 covers the agreement title with its brackets, and
        // 15..21 covers the privacy title up to the end. Changing the text means recomputing both
        // ranges.
        SpannableString spannableString = new SpannableString(
                "我已阅读并且同意《用户协议》和《隐私政策》");
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@androidx.annotation.NonNull View widget) {
                        // Opens the page through ActivityManager, passing the title string.
                        ActivityManager.start(context, "用户协议");
                    }

                    @Override
                    public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                        // Keeps the default link styling, then recolours it and turns off the
                        // underline ClickableSpan would otherwise draw.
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
                    public void onClick(@androidx.annotation.NonNull View widget) {
                        ActivityManager.start(context, "隐私政策");
                    }

                    @Override
                    public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.main_2));
                        ds.setUnderlineText(false);
                    }
                },
                15, 21,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        _TextViewProtoc.setText(spannableString);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        _TextViewProtoc.setMovementMethod(LinkMovementMethod.getInstance());

        // A single listener serves both buttons and branches on the clicked view's id.
        View.OnClickListener listener2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id._TextViewCancel) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } else if (id == R.id._TextViewConfirm) {
                    // Binding is blocked until the protocol box is ticked; a toast asks the user
                    // to read and tick it.
                    if (!checkBoxProtocol.isChecked()) {
                        APPToast.show("请阅读用户协议与隐私政策并勾选");
                        return;
                    }
                    // The login result comes back through a static field on QQActivity, so it has
                    // to be assigned before the activity starts; each Confirm tap replaces the
                    // previous listener.
                    QQActivity.loginListener = new QQActivity.LoginListener() {
                        @Override
                        public void onSuccess(Map<String, String> result) {
                            bindQQ(result, context, listener);
                        }

                        @Override
                        public void onFailure(ErrorException error) {
                            // A login error is only toasted, and the dialog stays open so the user
                            // can try again.
                            APPToast.show(ExceptionUtils.getMessage(error));
                        }
                    };
                    context.startActivity(new Intent(context, QQActivity.class));
                }
            }
        };
        tvCancel.setOnClickListener(listener2);
        tvConfirm.setOnClickListener(listener2);
    }
    /**
     * Runs the bind request for a login result map. Each branch inside subscribe() produces one
     * ValueHolder: an error is kept in parent, and otherwise value holds the server's boolean.
     */
    private static void bindQQ(Map<String, String> result, Context context, Listener listener) {
        Flowable.create(new FlowableOnSubscribe<ValueHolder<Boolean>>() {
                    @Override
                    public void subscribe(@NonNull FlowableEmitter<ValueHolder<Boolean>> emitter) {
                        // The order of checks matters: SDK preconditions first, then login state,
                        // and only then the network request, so a failing precondition or a
                        // logged-out user never reaches the server.
                        CoreApi coreApi = CoreApi.getInstance();
                        ErrorException initError = coreApi.checkPreconditions();
                        ValueHolder<Boolean> valueHolder;
                        if (initError != null) {
                            valueHolder = ValueHolder.<Boolean>builder().holder;
                            valueHolder.parent = initError;
                        } else if (!CoreApi.isLoggedIn()) {
                            valueHolder = new ValueHolder<>(ErrorCode.UNAUTHORIZED.error);
                        } else {
                            // The login map is signed, serialised to JSON with the shared Gson
                            // instance and posted with the core headers.
                            Map<String, String> signedParams = RequestSigner.getInstance().sign(result);
                            Response response = coreApi.postToAnyServer("core/api/qq/bind", coreApi.buildHeaders(),
                                    GsonHolder.getInstance().gson.toJson(signedParams));
                            // A null response becomes a request-failure error and is never passed
                            // to parseRestResponse.
                            if (response == null) {
                                valueHolder = new ValueHolder<>(ErrorCode.REQUEST_FAILURE.error);
                            } else {
                                ApiResult apiResult = coreApi.parseRestResponse(response);
                                ErrorException responseError = apiResult.error;
                                if (responseError != null) {
                                    valueHolder = ValueHolder.<Boolean>builder().holder;
                                    valueHolder.parent = responseError;
                                } else {
                                    JSONObject json = apiResult.json;
                                    try {
                                        // The success body must carry a boolean "data" field. If
                                        // it is missing or not a boolean, getBoolean throws and
                                        // the result becomes a data-parse error.
                                        boolean data = json.getBoolean("data");
                                        valueHolder = new ValueHolder<>(data);
                                    } catch (JSONException e) {
                                        ValueHolder.Builder builder = ValueHolder.builder();
                                        ErrorException parseError = ErrorCode.DATA_PARSE_FAILURE.error;
                                        valueHolder = builder.holder;
                                        valueHolder.parent = parseError;
                                    }
                                }
                            }
                        }
                        // This single item is produced on the IO scheduler, and the consumer below
                        // receives it on the main thread.
                        emitter.onNext(valueHolder);
                    }
                }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ValueHolder<Boolean>>() {
                    @Override
                    public void accept(ValueHolder<Boolean> valueHolder) {
                        ErrorException error = valueHolder.parent;
                        if (error != null) {
                            // Errors open ExceptionDialog. Its retry calls bindQQ again with the
                            // same login map, so QQ login is not repeated, and exit does nothing.
                            ExceptionDialog.get().show(context, error, new ExceptionDialog.Listener() {
                                @Override
                                public void onRetry() {
                                    bindQQ(result, context, listener);
                                }

                                @Override
                                public void onExit() {

                                }
                            });
                        } else if (valueHolder.value) {
                            // value is read only when parent is null. True closes the dialog and
                            // lets the caller refresh. False shows the failure toast and leaves
                            // the dialog open.
                            APPToast.show("绑定成功");
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (listener != null) {
                                listener.onRefresh();
                            }
                        } else {
                            APPToast.show("绑定失败");
                        }
                    }
                });
    }
}
