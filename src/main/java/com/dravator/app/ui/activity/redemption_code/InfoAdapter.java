/*
 * Lists a game's redemption codes, each row showing a name, the code and an action label, with
 * both the row and the label acting on a tap. ORDINARY codes are copied to the clipboard and a
 * toast is shown. Any other type is gated on a stored count of verified rewarded-video rewards:
 * below 88 it shows one toast, and at 88 or more it shows another. Copy taps and taps at 88 or
 * more are reported to AnalyticsTracker when it is enabled, tagged with the game name stored by
 * setGame.
 */
package com.dravator.app.ui.activity.redemption_code;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.graphql.gen.types.GCGameSkinRedemptionCode;
import com.dravator.app.graphql.gen.types.GCGameSkinRedemptionCodeType;
import com.dravator.app.utils.APPToast;
import com.app.common.data.WCoreData;

import java.util.HashMap;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ClipboardHelper;

public class InfoAdapter extends RecyclerView.Adapter {
    private List<GCGameSkinRedemptionCode> datas;
    private Context context;
    /**
     * Game name attached to analytics events; it stays null until setGame is called.
     */
    private String game;

    public InfoAdapter(Context context, List<GCGameSkinRedemptionCode> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GCGameSkinRedemptionCode gcGameSkinRedemptionCode = datas.get(position);
        viewHolder._TextViewName.setText(gcGameSkinRedemptionCode.getName());

        // Both branches show the code itself. Only the action label differs: ADVANCED gets its own
        // label and every other type gets the other one.
        if (gcGameSkinRedemptionCode.getType() == GCGameSkinRedemptionCodeType.ADVANCED) {
            viewHolder._TextViewCode.setText(gcGameSkinRedemptionCode.getCode());
            viewHolder._TextViewCopy.setText("兑换");
        } else {
            viewHolder._TextViewCode.setText(gcGameSkinRedemptionCode.getCode());
            viewHolder._TextViewCopy.setText("复制");
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click test checks ORDINARY while the label test checks ADVANCED. A type that
                // is neither therefore gets the else label at bind time but takes the gated branch
                // here.
                if (gcGameSkinRedemptionCode.getType() == GCGameSkinRedemptionCodeType.ORDINARY) {
                    ClipboardHelper.copy(gcGameSkinRedemptionCode.getCode());
                    APPToast.show("复制成功");
                    // The event map is built only when tracking is enabled; game_name is null if
                    // setGame was never called.
                    if (AnalyticsTracker.getInstance().isEnabled()) {
                        HashMap<String, Object> map = new HashMap<>();
                        String eventName2 = gcGameSkinRedemptionCode.getName();
                        map.put("category", "copy_redemption_code");
                        map.put("redemption_code_name", eventName2);
                        map.put("game_name", game);
                        AnalyticsTracker.getInstance().track(map);
                    }
                } else {
                    // The threshold compares against the stored count of rewarded-video
                    // verifications in WCoreData. For example, a count of 87 shows the first
                    // toast, while 88 shows the second toast and logs an event. This branch never
                    // copies the code.
                    if (WCoreData.get().getInt("rewarded_video_reward_verify_count") < 88) {
                        APPToast.show("未解锁兑换");
                    } else {
                        APPToast.show("很遗憾，本场次兑换码已兑完，请留意下一场次");
                        if (AnalyticsTracker.getInstance().isEnabled()) {
                            HashMap<String, Object> map = new HashMap<>();
                            String eventName2 = gcGameSkinRedemptionCode.getName();
                            // This category differs from the one used for ORDINARY codes, so the
                            // two kinds of tap can be told apart in the events.
                            map.put("category", "copy_redemption_code_88");
                            map.put("redemption_code_name", eventName2);
                            map.put("game_name", game);
                            AnalyticsTracker.getInstance().track(map);
                        }
                    }
                }
            }
        };

        // Setting the same listener on the row and on the label gives both the same behaviour.
        viewHolder.itemView.setOnClickListener(onClickListener);
        viewHolder._TextViewCopy.setOnClickListener(onClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_redemption_code_info_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView _TextViewName;
        private TextView _TextViewCode;
        private TextView _TextViewCopy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _TextViewName = itemView.findViewById(R.id._TextViewName);
            _TextViewCode = itemView.findViewById(R.id._TextViewCode);
            _TextViewCopy = itemView.findViewById(R.id._TextViewCopy);
        }
    }

    /**
     * Needs to be called before any taps for the analytics events to carry a game name.
     */
    public void setGame(String game) {
        this.game = game;
    }
}
