/*
 * Shows a full-screen progress dialog whose label counts from 0% to 99% over about 2.5 seconds,
 * then replaces itself with RedemptionCodeResultDialog. A background thread sleeps 25 ms per step
 * and posts each label update to the main thread. The task posted for step 99 opens the result
 * dialog and dismisses this one. Tapping the label closes the dialog early, and the step-99 task
 * then skips opening the result.
 */
package com.dravator.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dravator.app.R;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.ui.base.OnFastClickListener;
import com.dravator.app.ui.view.StrokeTextView;
import com.dravator.app.utils.AppThreadPoolUtils;

public class RedemptionCodeImgDialog {
    private static Dialog dialog;

    public static void show(final Context context) {
        if (dialog != null && dialog.isShowing()) return;
        View contentV = View.inflate(context, R.layout.dialog_redemption_code_ing, null);

        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentV);
        dialog.setCancelable(false);
        android.view.WindowManager.LayoutParams ip = dialog.getWindow().getAttributes();
        ip.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        ip.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(ip);
        dialog.show();
        // Captures this call's instance so the step-99 task can tell whether the static field has
        // since moved on to a newer dialog.
        final Dialog self = dialog;

        final StrokeTextView _StrokeTextViewExec = (StrokeTextView) contentV.findViewById(R.id._StrokeTextViewExec);
        _StrokeTextViewExec.setText("0%");

        new Thread(new Runnable() {
            @Override
            public void run() {
                // 100 steps of 25 ms take about 2.5 s; percent runs 0 to 99, so the label never
                // reads 100%.
                for(int step = 0; step < 100; ++ step) {
                    // If the sleep is interrupted, that step's update is not posted and the loop
                    // moves on; losing step 99 this way means the result dialog never opens.
                    try {
                        Thread.sleep(25);
                        final int percent = step;
                        AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                _StrokeTextViewExec.setText(String.valueOf(percent) + "%");
                                if(percent == 99) {
                                    // Stops when this dialog was closed or replaced, or when its
                                    // Activity is finishing, so the result dialog does not open
                                    // over a closing screen.
                                    if (self != dialog || !self.isShowing()
                                            || (context instanceof Activity && ((Activity) context).isFinishing()))
                                        return;
                                    //检测完成弹出结果弹窗
                                    RedemptionCodeResultDialog.show(context);
                                    //关闭自身
                                    if (dialog != null && dialog.isShowing())
                                        dialog.dismiss();
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                    }
                }
            }
        }).start();

        // Early exit: dismissing here makes self.isShowing() false, so the step-99 task returns
        // before showing the result.
        _StrokeTextViewExec.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }
}
