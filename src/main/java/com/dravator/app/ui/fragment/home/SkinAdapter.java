/*
 * Binds each GCGameSkinOfSkinV1 item into a list cell that shows the item's image, name and coin
 * price. A tap anywhere on the cell opens SkinDHDialog with the item and the adapter's current
 * game. A separate collect icon toggles the item's collect state in AppData and shows a toast, and
 * can also send an analytics event. The cell background alternates between left and right images
 * by position parity. The game value comes from setGame and is read when the tap happens, not when
 * the cell is bound.
 */
package com.dravator.app.ui.fragment.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCGameSkinOfSkinV1;
import com.dravator.app.ui.dialog.SkinDHDialog;
import com.dravator.app.utils.APPToast;
import com.dravator.app.utils.GlideUtils;

import java.util.HashMap;

import unnamed.AnalyticsTracker;
import unnamed.MapBuilder;

public class SkinAdapter extends BaseQuickAdapter<GCGameSkinOfSkinV1, SkinAdapter.ViewHolder> {

    /**
     * Stays null until setGame is called; the click listeners read this field when tapped, so a
     * later setGame also affects cells that are already bound.
     */
    private String game;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position, @Nullable GCGameSkinOfSkinV1 item) {
        GlideUtils.loadRound(viewHolder._ImageViewSkin, item.getImage());
        viewHolder._TextViewName.setText(item.getName());
        // The coin amount is joined directly to the unit suffix, so an amount of 50 displays as
        // "50游戏币".
        viewHolder._TextViewPrice.setText(item.getCoinAmount() + "游戏币");

        // One listener is shared by the cell and its child views, so a tap on any of them opens
        // the same dialog for the same item and game.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkinDHDialog.show(getContext(), item, game);
            }
        };
        viewHolder.itemView.setOnClickListener(click);
        viewHolder._ImageViewSkin.setOnClickListener(click);
        viewHolder._TextViewFreeExchange.setOnClickListener(click);
        viewHolder._TextViewName.setOnClickListener(click);
        viewHolder._TextViewPrice.setOnClickListener(click);

        // The selected state is restored from AppData on every bind; without this, a recycled
        // holder would keep the state of the previous item.
        viewHolder._ImageViewCollect.setSelected(AppData.get().getCollect(item.getId()));
        viewHolder._ImageViewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is toggled first, and the new state is then both stored and used to
                // choose the branch below, so these three steps must stay in this order.
                viewHolder._ImageViewCollect.setSelected(!viewHolder._ImageViewCollect.isSelected());
                AppData.get().setCollect(item.getId(), viewHolder._ImageViewCollect.isSelected());
                if (viewHolder._ImageViewCollect.isSelected()) {
                    APPToast.show("收藏成功");
                    // The collect map is keyed by item id, so adding the same id twice overwrites
                    // the entry rather than duplicating it; MyFragment shows this map's size as
                    // its count.
                    AppData.get().getSkinCollectData().put(item.getId(), item);
                    AppData.get().refreshSkinCollectData();
                    // Events go out only when tracking is enabled; collect and cancel use
                    // different categories, and both carry the skin id.
                    if (AnalyticsTracker.getInstance().isEnabled()) {
                        HashMap eventParams = MapBuilder.of("category", "game_skin_collect");
                        eventParams.put("skin_id", item.getId());
                        AnalyticsTracker.getInstance().track(eventParams);
                    }
                } else {
                    APPToast.show("取消收藏");
                    AppData.get().getSkinCollectData().remove(item.getId());
                    AppData.get().refreshSkinCollectData();
                    if (AnalyticsTracker.getInstance().isEnabled()) {
                        HashMap eventParams = MapBuilder.of("category", "game_skin_collect_cancel");
                        eventParams.put("skin_id", item.getId());
                        AnalyticsTracker.getInstance().track(eventParams);
                    }
                }
            }
        });

        // Even positions get the left background and odd positions get the right one, so positions
        // 0, 1, 2 get left, right, left.
        if (position % 2 == 0) {
            viewHolder._ImageViewDZ.setImageResource(R.mipmap.bg_item_dz_left);
        } else {
            viewHolder._ImageViewDZ.setImageResource(R.mipmap.bg_item_dz_right);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        // The parent is passed so layout params resolve, while attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_skin, viewGroup, false));
    }

    /**
     * Looks up the cell's child views once per inflated cell so binds reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView _ImageViewDZ;
        private ImageView _ImageViewSkin;
        private TextView _TextViewFreeExchange;
        private ImageView _ImageViewCollect;
        private TextView _TextViewName;
        private TextView _TextViewPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            _ImageViewDZ = itemView.findViewById(R.id._ImageViewDZ);
            _ImageViewSkin = itemView.findViewById(R.id._ImageViewSkin);
            _ImageViewCollect = itemView.findViewById(R.id._ImageViewCollect);
            _TextViewName = itemView.findViewById(R.id._TextViewName);
            _TextViewPrice = itemView.findViewById(R.id._TextViewPrice);
            _TextViewFreeExchange = itemView.findViewById(R.id._TextViewFreeExchange);
        }
    }

    /**
     * Sets the value passed to SkinDHDialog on later taps.
     */
    public void setGame(String game) {
        this.game = game;
    }
}
