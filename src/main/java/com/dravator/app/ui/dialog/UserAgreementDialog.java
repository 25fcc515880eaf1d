/*
 * Shows a full-width modal dialog with the user agreement and privacy policy text, where clickable
 * ranges open the matching document through ActivityManager and two buttons report agree or
 * disagree to the caller's Listener. The static dialog field is shared by show and both handlers:
 * show will not build a second dialog while one is showing, and each handler dismisses it and
 * clears the field before calling the listener, so the next show builds a fresh dialog.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.app.R;
import com.dravator.app.ui.activity.ActivityManager;
import com.dravator.app.ui.base.BaseDialog;

/**
 * 用户协议和隐私政策
 */
public class UserAgreementDialog {
    /**
     * Holds the one agreement dialog; null or a non-showing dialog lets show build a new one.
     */
    private static Dialog dialog;

    public static void show(Context context, Listener listener) {
        // A second call while the dialog is up returns at once, so that call's listener is never
        // invoked.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        View view = View.inflate(context, R.layout.dialog_user_agreement, null);

        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // With standard Dialog behaviour, this later setCancelable(false) overrides the
        // outside-touch setting, so only the two buttons close the dialog.
        dialog.setCancelable(false);

        // Window attributes are changed after setContentView so the dialog spans the screen width
        // and is as tall as its content.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();

        TextView _TextViewContent = view.findViewById(R.id._TextViewContent);
        TextView _TextViewDisagree = view.findViewById(R.id._TextViewDisagree);
        TextView _TextViewAgree = view.findViewById(R.id._TextViewAgree);

        // The spans below use fixed character offsets into this exact string, so any edit before a
        // linked title shifts its range and needs new offsets.
        SpannableString span = new SpannableString("欢迎使用本产品，我们希望通过《隐私政策》和《用户协议》帮助您更好地了解我们如何收集、使用您的相关信息。点击同意按钮代表您已同意前述协议以及以下规定\n" +
                "\n" +
                "\n" +
                " 1.我们可能会申请位置权限，用于向您推荐你可能感兴趣的广告内容，我们仅会通过ip确定城市/区县等信息，不会收集到准确的位置信息。\n" +
                " 2.我们可能会申请相册（存储）权限，为了随时保存您的游戏进度，使您获得更好的游戏体验。\n" +
                " 3.我们可能会申请获取设备信息，用于识别设备，进行安全风控和问题排查。\n" +
                " 上述权限均不会默认或强制开启收集手机信息，您有权拒绝开启，拒绝授权不会影响游戏基本体验。我们将努力地保护您的个人信息，同时我们尊重您的选择权，您可以访问、梗概、删除您的个人信息并管理您的授权，我们也将为您提供注销、投诉等服务。\n" +
                "\n" +
                "\n" +
                " 如您已经阅读并同意《隐私政策》和《用户协议》，请点击“同意”，开始使用我们的产品及服务！");

        // Offsets 21 to 27 are the first 《用户协议》: 14 characters come before 《, 《隐私政策》 fills 14 to
        // 19, 和 sits at 20, so the next title starts at 21 and its six characters end before 27.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityManager.start(context, "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in the main_2 colour with no underline, overriding the
                // superclass's link styling.
                ds.setColor(context.getResources().getColor(R.color.main_2));
                ds.setUnderlineText(false);
            }
        }, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Second link to the user agreement, at 358 to 364.
        span.setSpan(new ClickableSpan() {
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
        }, 358, 364, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Offsets 14 to 20 cover the first 《隐私政策》, both brackets included.
        span.setSpan(new ClickableSpan() {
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
        }, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Second link to the privacy policy, at 351 to 357.
        span.setSpan(new ClickableSpan() {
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
        }, 351, 357, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        _TextViewContent.setText(span);
        // LinkMovementMethod passes taps to the ClickableSpans; without it the titles are coloured
        // but do nothing.
        _TextViewContent.setMovementMethod(LinkMovementMethod.getInstance());

        _TextViewAgree.setOnClickListener(v -> onAgreeClick(listener, v));
        _TextViewDisagree.setOnClickListener(v -> handleDisagree(listener, v));
    }

    /**
     * Public entry for the agree action; it only delegates to handleAgree.
     */
    public static void onAgreeClick(Listener listener, View view) {
        handleAgree(listener, view);
    }


    /**
     * Dismisses and forgets the dialog if it is showing, then calls onAgree; the callback still
     * runs when the dialog is already gone, and a null listener is skipped.
     */
    private static void handleAgree(Listener listener, View view) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();

                dialog = null;
            }
        }

        if (listener != null) {
            listener.onAgree();
        }
    }

    /**
     * Mirrors handleAgree but ends in onDisagree, so the dialog is closed before the caller reacts
     * to the refusal.
     */
    private static void handleDisagree(Listener listener, View view) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();

                dialog = null;
            }
        }

        if (listener != null) {
            listener.onDisagree();
        }
    }


    /**
     * Caller callback, invoked from the button click after the dialog has been dismissed.
     */
    public interface Listener {
        void onAgree();

        void onDisagree();
    }
}
