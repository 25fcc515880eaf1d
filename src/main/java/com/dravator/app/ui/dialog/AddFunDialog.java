/*
 * Bottom sheet offering two ways to earn: a coin entry that opens the add-coin flow and a
 * surprise-box entry that opens FreeOpenDialog. Each entry can be reached from a frame, an image
 * and a label. A static field limits it to one visible sheet. Both counters are read from AppData
 * once when the sheet is built and are not updated while it stays open.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.base.OnFastClickListener;
import com.dravator.app.ui.view.StrokeTextView;

public class AddFunDialog {

    private static Dialog dialog;

    public static void show(Context context) {
        if (dialog != null && dialog.isShowing()){
            return;
        }
        View layout = View.inflate(context, R.layout.dialog_add_fun, null);
        // A BottomSheetDialog rather than a BaseDialog, so no native ad or interstitial is tied to
        // this sheet.
        dialog = new BottomSheetDialog(context, R.style.AppDiaLogTheme);
        //用于点击空白区间，对话框消失
        dialog.setCanceledOnTouchOutside(true);
        //把布局放进dialog中
        dialog.setContentView(layout);
        //用于点击返回按钮，对话框消失
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();//获得对话框的布局参数(长宽高等)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//自定义最后的布局呈现的大小
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);//重新设置长宽高
        dialog.show();


        RelativeLayout _RelativeLayoutCoinExec = layout.findViewById(R.id._RelativeLayoutCoinExec);
        ImageView _ImageViewCoinExec = layout.findViewById(R.id._ImageViewCoinExec);
        StrokeTextView _StrokeTextViewCoinExec = layout.findViewById(R.id._StrokeTextViewCoinExec);
        // One listener instance serves three views, but the debounce is keyed by view id, so quick
        // taps on two different views of this entry both pass.
        View.OnClickListener coinListener = new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                // If the add-coin dialog is already showing, AddCoinS1Dialog ignores this call,
                // but the sheet still closes.
                AddCoinDialog.show(context);
                dialog.dismiss();
            }
        };
        _RelativeLayoutCoinExec.setOnClickListener(coinListener);
        _ImageViewCoinExec.setOnClickListener(coinListener);
        _StrokeTextViewCoinExec.setOnClickListener(coinListener);


        RelativeLayout _RelativeLayoutBXExec1 = layout.findViewById(R.id._RelativeLayoutBXExec1);
        ImageView _ImageViewBXExec1 = layout.findViewById(R.id._ImageViewBXExec1);
        StrokeTextView _StrokeTextViewBXExec = layout.findViewById(R.id._StrokeTextViewBXExec);
        // Unlike the coin entry, this leaves the sheet open after opening the box dialog.
        OnFastClickListener classicBXListener = new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                FreeOpenDialog.show( context);
            }
        };

        _RelativeLayoutBXExec1.setOnClickListener(classicBXListener);
        _ImageViewBXExec1.setOnClickListener(classicBXListener);
        _StrokeTextViewBXExec.setOnClickListener(classicBXListener);


        TextView _TextViewCoinInfo = layout.findViewById(R.id._TextViewCoinInfo);
        TextView _TextViewBX = layout.findViewById(R.id._TextViewBX);

        // e.g. 2 used of 10 appends "(2/10)" to the label; the text is fixed when the sheet is
        // shown.
        _TextViewCoinInfo.setText("看视频可获得游戏币(" + AppData.get().getAddCoinTimes() + "/" + AppData.get().getMaxAddCoinTimes() + ")");
        _TextViewBX.setText("开惊喜宝箱(" + AppData.get().getOpenBxTimes() + "/" + AppData.get().getMaxOpenBxTimes() + ")");


    }


}
