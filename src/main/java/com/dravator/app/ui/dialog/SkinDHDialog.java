/*
 * Shows a skin's name and image and lets the user exchange AppData coins for it. Tapping any of
 * three exec views shows DHProgressView, grows the panel from 350 to 450 dp and hides the exec
 * row. If the balance covers skin.getCoinAmount(), it deducts the coins, appends a SkinOrder for
 * the given game and refreshes orders, then reveals a "show" row that passes 3 to MainActivity's
 * showFragment. Otherwise the failure animation reveals a "get" row that closes this dialog and
 * opens AddCoinS1Dialog. A static dialog field keeps one copy visible.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.common.types.SkinOrder;
import com.dravator.app.graphql.gen.types.GCGameSkinOfSkinV1;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.ui.base.OnFastClickListener;
import com.dravator.app.ui.view.DHProgressView;
import com.dravator.app.ui.view.StrokeTextView;
import com.dravator.app.utils.DateUtils;
import com.dravator.app.utils.GlideUtils;
import com.dravator.app.utils.SEUtils;
import com.app.common.data.WCoreData;

import java.util.Date;

public class SkinDHDialog {

    /**
     * Same guard as the other dialogs: the last dialog shown, checked at the start of show.
     */
    private static Dialog dialog;

    public static void show(Context context, GCGameSkinOfSkinV1 skin, String game) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_skin_dh, null);
        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lpWindow = dialog.getWindow().getAttributes();
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lpWindow);
        dialog.show();

        RelativeLayout _RelativeLayoutShow = view.findViewById(R.id._RelativeLayoutShow);
        ImageView _ImageViewShow = view.findViewById(R.id._ImageViewShow);
        StrokeTextView _StrokeTextViewShow = view.findViewById(R.id._StrokeTextViewShow);
        RelativeLayout _RelativeLayoutGet = view.findViewById(R.id._RelativeLayoutGet);
        ImageView _ImageViewGet = view.findViewById(R.id._ImageViewGet);
        StrokeTextView _StrokeTextViewGet = view.findViewById(R.id._StrokeTextViewGet);

        // Both result rows start INVISIBLE, so they keep their space, and only a progress
        // listener's onComplete reveals one of them.
        _RelativeLayoutShow.setVisibility(View.INVISIBLE);
        _RelativeLayoutGet.setVisibility(View.INVISIBLE);

        OnFastClickListener onFastClickListener0 = new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                // Closes this dialog before opening the coin dialog so the two do not stack; the
                // listener's onClose does nothing.
                dialog.dismiss();
                AddCoinS1Dialog.show(context, new AddCoinDialog.Listener() {
                    @Override
                    public void onClose() {
                    }
                });
            }
        };

        OnFastClickListener onFastClickListener1 = new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                MainActivity.getInstance().showFragment(3);
            }
        };
        _RelativeLayoutShow.setOnClickListener(onFastClickListener1);
        _ImageViewShow.setOnClickListener(onFastClickListener1);
        _StrokeTextViewShow.setOnClickListener(onFastClickListener1);

        _RelativeLayoutGet.setOnClickListener(onFastClickListener0);
        _ImageViewGet.setOnClickListener(onFastClickListener0);
        _StrokeTextViewGet.setOnClickListener(onFastClickListener0);


        TextView _TextViewName = view.findViewById(R.id._TextViewName);
        _TextViewName.setText(skin.getName());
        ImageView _ImageViewSkin = view.findViewById(R.id._ImageViewSkin);
        GlideUtils.load(_ImageViewSkin, skin.getImage());
        ImageView _ImageViewClose = view.findViewById(R.id._ImageViewClose);
        _ImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        });

        DHProgressView _DHProgressView = view.findViewById(R.id._DHProgressView);
        _DHProgressView.setVisibility(View.GONE);

        RelativeLayout _RelativeLayout0 = view.findViewById(R.id._RelativeLayout0);
        // Posted so it runs after the view is attached; it converts 350 dp to pixels with
        // rounding, so density 2.0 gives (int)(700 + 0.5) = 700 and density 1.5 gives 525.
        _RelativeLayout0.post(new Runnable() {
            @Override
            public void run() {
                _RelativeLayout0.getLayoutParams().height = (int) (350 * WCoreData.get().getContext().getResources().getDisplayMetrics().density + 0.5f);
            }
        });

        RelativeLayout _RelativeLayoutExec = view.findViewById(R.id._RelativeLayoutExec);
        ImageView _ImageViewExec0 = view.findViewById(R.id._ImageViewExec0);
        ImageView _ImageViewExec1 = view.findViewById(R.id._ImageViewExec1);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _DHProgressView.setVisibility(View.VISIBLE);
                _RelativeLayout0.post(new Runnable() {
                    @Override
                    public void run() {

                        // Same conversion at 450 dp, for example 900 px at density 2.0, making
                        // room for the progress view that was just shown.
                        _RelativeLayout0.getLayoutParams().height = (int) (450 * WCoreData.get().getContext().getResources().getDisplayMetrics().density + 0.5f);
                        // The net effect of these calls is that the exec row ends INVISIBLE and
                        // the close icon ends VISIBLE.
                        _RelativeLayoutExec.setVisibility(View.INVISIBLE);
                        _RelativeLayoutExec.setVisibility(View.VISIBLE);
                        _ImageViewClose.setVisibility(View.GONE);
                        _ImageViewClose.setVisibility(View.VISIBLE);
                        _RelativeLayoutExec.setVisibility(View.INVISIBLE);
                        // Compares the int balance with the coin amount taken through intValue,
                        // and an equal balance is enough. For example, 100 coins against a price
                        // of 100 succeeds and leaves 0.
                        if (AppData.get().getCoin() >= skin.getCoinAmount().intValue()) {
                            _DHProgressView.startSuccess(new DHProgressView.Listener() {
                                @Override
                                public void onComplete() {
                                    _RelativeLayoutShow.setVisibility(View.VISIBLE);
                                }
                            });
                            // The deduction happens right after the success animation starts, not
                            // in onComplete, so the balance changes even if the dialog closes
                            // mid-animation.
                            AppData.get().setCoin(AppData.get().getCoin() - skin.getCoinAmount().intValue());
                            SkinOrder skinOrder = new SkinOrder();
                            skinOrder.setCreateTime(System.currentTimeMillis());
                            // The id is "NO", then today's date formatted by DateUtils.yyyyMMdd,
                            // then the current milliseconds; createTime comes from a separate
                            // currentTimeMillis call.
                            skinOrder.setOrderId("NO" + DateUtils.yyyyMMdd.format(new Date()) + System.currentTimeMillis());
                            skinOrder.setSkin(skin);
                            skinOrder.setGame(game);
                            // The order is appended to the list returned by getSkinOrders before
                            // refreshSkinOrder is called.
                            AppData.get().getSkinOrders().add(skinOrder);
                            AppData.get().refreshSkinOrder();
                            SEUtils.get().jldhcgzcybl();
                        } else {
                            _DHProgressView.startFailure(new DHProgressView.Listener() {
                                @Override
                                public void onComplete() {
                                    _RelativeLayoutGet.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                });
            }
        };

        // All three exec views share one listener, so a tap on any of them starts the same
        // exchange.
        _RelativeLayoutExec.setOnClickListener(onClickListener);
        _ImageViewExec0.setOnClickListener(onClickListener);
        _ImageViewExec1.setOnClickListener(onClickListener);
    }
}
