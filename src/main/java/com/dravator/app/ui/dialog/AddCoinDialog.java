/*
 * Entry point for the add-coin flow. Both show overloads hand off to AddCoinS1Dialog and pass the
 * listener through, which is null for the one-argument form. The static dialog field is
 * package-visible so AddCoinDismissListener can close it. refresh fills a counter view and wires a
 * button that requests a rewarded ad.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.sdk.APP_AD;
import com.dravator.app.utils.APPToast;

public class AddCoinDialog {

    static Dialog dialog;

    public interface Listener {
        void onClose();
    }

    public static void show(Context context) {
        show(context, null);
    }
    public static void show(Context context, Listener listener) {

        AddCoinS1Dialog.show(context,  listener);

    }

    private static void refresh(Context context, View view) {
        TextView _TextViewTimes = view.findViewById(R.id._TextViewTimes);
        int times = AppData.get().getAddCoinTimes();
        // Shown as used/max followed by 次, e.g. 3 of 10 gives "3/10次".
        _TextViewTimes.setText(times + "/" + AppData.get().getMaxAddCoinTimes() + "次");


        TextView _TextViewExec = view.findViewById(R.id._TextViewExec);
        _TextViewExec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // times was read when refresh ran, so later rewards do not change this check; the
                // limit here is the fixed value 60.
                if (times >= 60) {
                    APPToast.show("今日奖励次数已达上限");
                    return;
                }
                APP_AD.rewardCoin(context, "game_skin_add_coin", new APP_AD.Listener() {
                    @Override
                    public void onRefresh() {
                        try {
                            // Rewrites the counter from AppData after the reward; any exception is
                            // dropped.
                            _TextViewTimes.setText(AppData.get().getAddCoinTimes() + "/" + AppData.get().getMaxAddCoinTimes() + "次");
                        } catch (Exception e) {
                        }
                    }
                });
                // Dismissed as soon as the ad is requested, before the reward callback runs.
                dialog.dismiss();
            }
        });
    }

}
