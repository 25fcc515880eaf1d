/*
 * Shows one image per entry of a string list, loading each string into an ImageView through
 * GlideUtils. It keeps the caller's list rather than a copy, so item count and contents follow
 * whatever the caller puts in it. After changing the list, the caller has to make the view query
 * the adapter again.
 */
package com.dravator.app.ui.activity.posting_orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.utils.GlideUtils;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list is not owned here: the posting-order row clears and refills it on every bind.
     */
    private List<String> datas;

    public ImageAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        GlideUtils.load(((ViewHolder)viewHolder)._ImageView, datas.get(i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_image, viewGroup, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView _ImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _ImageView = (ImageView) itemView.findViewById(R.id._ImageView);
        }
    }
}
