/*
 * Builds a cancelable settings dialog with two on/off switches and four rows, each row opening a
 * screen through ActivityManager.start with a fixed title string. One switch flips the "recommend"
 * boolean in WCoreData. The other flips the music flag in AppData and starts or pauses background
 * music through SEUtils. Each switch redraws its icon from the stored value after writing it. The
 * user id from WCoreData is shown and copied to the clipboard on tap, and a static dialog field
 * keeps one copy on screen.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.activity.ActivityManager;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.ui.base.OnFastClickListener;
import com.dravator.app.utils.SEUtils;
import com.app.common.data.WCoreData;

import unnamed.ClipboardHelper;

public class SettingDialog {

    /**
     * Holds the last dialog shown, so repeated calls while it is visible open nothing new.
     */
    private static Dialog dialog;

    public static void show(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        View view = View.inflate(context, R.layout.dialog_setting, null);

        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        // Unlike the error dialog, this one closes on an outside tap or the back key.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lpWindow = dialog.getWindow().getAttributes();
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lpWindow);

        dialog.show();

        ((ImageView) view.findViewById(R.id._ImageViewClose)).setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        });

        ImageView _ImageViewGXHTJ = ((ImageView) view.findViewById(R.id._ImageViewGXHTJ));
        // Icon mirrors the stored flag: ic_sw_10_1 for true, ic_sw_10_0 for false, and the music
        // switch below uses the same mapping.
        if (WCoreData.get().getBoolean("recommend")){
            _ImageViewGXHTJ.setImageResource(R.mipmap.ic_sw_10_1);
        } else {
            _ImageViewGXHTJ.setImageResource(R.mipmap.ic_sw_10_0);
        }
        _ImageViewGXHTJ.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                // Writes the negated value first, then reads it back to pick the icon, so the icon
                // follows what was stored. For example, stored false becomes true, is read back as
                // true, and shows ic_sw_10_1.
                WCoreData.get().putBoolean("recommend", !WCoreData.get().getBoolean("recommend"));
                if (WCoreData.get().getBoolean("recommend")){
                    _ImageViewGXHTJ.setImageResource(R.mipmap.ic_sw_10_1);
                } else {
                    _ImageViewGXHTJ.setImageResource(R.mipmap.ic_sw_10_0);
                }
            }
        });
        ImageView _ImageViewYX = ((ImageView) view.findViewById(R.id._ImageViewYX));
        if (AppData.get().getMusic()){
            _ImageViewYX.setImageResource(R.mipmap.ic_sw_10_1);
        } else {
            _ImageViewYX.setImageResource(R.mipmap.ic_sw_10_0);
        }
        _ImageViewYX.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                // Flips the persisted music flag, and the branch then both redraws the icon and
                // starts or pauses the background track, so the sound matches the new setting.
                AppData.get().setMusic(!AppData.get().getMusic());
                if (AppData.get().getMusic()){
                    _ImageViewYX.setImageResource(R.mipmap.ic_sw_10_1);
                    SEUtils.get().playBGM();
                } else {
                    _ImageViewYX.setImageResource(R.mipmap.ic_sw_10_0);
                    SEUtils.get().paueseBGM();
                }
            }
        });

        // One listener is shared by the row container, its icon and its label, so a tap anywhere
        // on the row opens the same page; the string passed to ActivityManager.start picks which
        // page opens.
        OnFastClickListener onFastClickListener0 = new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityManager.start(context, "用户协议");
            }
        };
        View _RelativeLayoutYHXY = view.findViewById(R.id._RelativeLayoutYHXY);
        View _ImageViewYHXY = view.findViewById(R.id._ImageViewYHXY);
        View _StrokeTextViewYHXY = view.findViewById(R.id._StrokeTextViewYHXY);
        _RelativeLayoutYHXY.setOnClickListener(onFastClickListener0);
        _ImageViewYHXY.setOnClickListener(onFastClickListener0);
        _StrokeTextViewYHXY.setOnClickListener(onFastClickListener0);

        // Same row pattern as above with its own title string; the icon here is looked up by the
        // _Bg id variant.
        OnFastClickListener onFastClickListener1 = new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityManager.start(context, "隐私政策");
            }
        };
        View _RelativeLayoutYSZC = view.findViewById(R.id._RelativeLayoutYSZC);
        View _ImageViewYSZC = view.findViewById(R.id._ImageViewBgYSZC);
        View _StrokeTextViewYSZC = view.findViewById(R.id._StrokeTextViewYSZC);
        _RelativeLayoutYSZC.setOnClickListener(onFastClickListener1);
        _ImageViewYSZC.setOnClickListener(onFastClickListener1);
        _StrokeTextViewYSZC.setOnClickListener(onFastClickListener1);

        // Same row pattern again, with a third title string.
        OnFastClickListener onFastClickListener2 = new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityManager.start(context, "常见问题");
            }
        };
        View _RelativeLayoutBZZX = view.findViewById(R.id._RelativeLayoutBZZX);
        View _ImageViewBZZX = view.findViewById(R.id._ImageViewBgBZZX);
        View _StrokeTextViewBZZX = view.findViewById(R.id._StrokeTextViewBZZX);
        _RelativeLayoutBZZX.setOnClickListener(onFastClickListener2);
        _ImageViewBZZX.setOnClickListener(onFastClickListener2);
        _StrokeTextViewBZZX.setOnClickListener(onFastClickListener2);

        // Last row of the same pattern, with a fourth title string.
        OnFastClickListener onFastClickListener3 = new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityManager.start(context, "问题反馈");
            }
        };
        View _RelativeLayoutFK = view.findViewById(R.id._RelativeLayoutFK);
        View _ImageViewFK = view.findViewById(R.id._ImageViewBgFK);
        View _StrokeTextViewFK = view.findViewById(R.id._StrokeTextViewFK);
        _RelativeLayoutFK.setOnClickListener(onFastClickListener3);
        _ImageViewFK.setOnClickListener(onFastClickListener3);
        _StrokeTextViewFK.setOnClickListener(onFastClickListener3);


        TextView _TextViewUserId = view.findViewById(R.id._TextViewUserId);
        // The id is read once for display when the dialog opens; the click handler reads it again,
        // so it copies the value stored at tap time.
        _TextViewUserId.setText(WCoreData.get().getString("user_id"));
        _TextViewUserId.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                // Any exception from the copy is caught and ignored, so a failed copy leaves the
                // dialog open with no message.
                try {
                    ClipboardHelper.copy(WCoreData.get().getString("user_id"));
                } catch (Exception e){
                }
            }
        });
    }
}
