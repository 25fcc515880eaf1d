/*
 * Binds posting-order records into list rows that show the poster's avatar, nickname, text and
 * formatted timestamp, plus a nested three-column grid of the order's images. Each ViewHolder
 * creates its own ImageAdapter and passes it the holder's string list by reference. Binding
 * therefore only refills that list and reattaches the adapter to make the grid show the new row's
 * images. The row layout is inflated in onCreateViewHolder, and its views are looked up once in
 * the ViewHolder constructor.
 */
package com.dravator.app.ui.activity.posting_orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.dravator.app.R;
import com.dravator.app.graphql.gen.types.GCGameSKinPostingOrders;
import com.dravator.app.utils.DateUtils;
import com.dravator.app.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter extends BaseQuickAdapter<GCGameSKinPostingOrders, RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i, @Nullable GCGameSKinPostingOrders models) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.datas.clear();
        viewHolder.datas.addAll(models.getImages());
        viewHolder._RecyclerViewImages.setAdapter(viewHolder.adapter);
        viewHolder._RecyclerViewImages.setLayoutManager(new GridLayoutManager(getContext(), 3));

        GlideUtils.load(viewHolder._ImageViewAvatar, models.getAvatar());
        viewHolder._TextViewNickname.setText(models.getNickanem());
        viewHolder._TextViewContent.setText(models.getContent());
        // The stored date time is converted to a Long and used as epoch milliseconds for the Date
        // that the shared formatter prints.
        viewHolder._TextViewDate.setText(DateUtils.yyyy_MM_dd_HH_HH_ss.format(new Date(Long.valueOf(models.getDateTime()))));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_posting_orders_item, viewGroup, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView _ImageViewAvatar;
        private TextView _TextViewNickname;
        private ImageView _ImageViewLevel;
        private TextView _TextViewLevel;
        private TextView _TextViewDate;
        private TextView _TextViewContent;
        private RecyclerView _RecyclerViewImages;
        /**
         * The nested ImageAdapter holds this same list, so whatever is put here is what the grid
         * renders.
         */
        private List<String> datas = new ArrayList<>();

        ImageAdapter adapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _ImageViewAvatar = (ImageView) itemView.findViewById(R.id._ImageViewAvatar);
            _TextViewNickname = (TextView) itemView.findViewById(R.id._TextViewNickname);
            _ImageViewLevel = (ImageView) itemView.findViewById(R.id._ImageViewLevel);
            _TextViewLevel = (TextView) itemView.findViewById(R.id._TextViewLevel);
            _TextViewDate = (TextView) itemView.findViewById(R.id._TextViewDate);
            _TextViewContent = (TextView) itemView.findViewById(R.id._TextViewContent);
            _RecyclerViewImages = (RecyclerView) itemView.findViewById(R.id._RecyclerViewImages);
            adapter = new ImageAdapter(itemView.getContext(), datas);
        }
    }
}
