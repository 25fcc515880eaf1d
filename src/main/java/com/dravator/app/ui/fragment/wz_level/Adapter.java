/*
 * RecyclerView adapter that shows one icon and name per JSON object in a list it shares with its
 * owner, so the owner's edits appear after a notify call. Binding reads "title", "cname" and
 * "iconUrl" from each object. A tap anywhere on a row opens GroupSelectDialog. The chosen type
 * code and the row's cname are then passed to WZLevleDetailsActivity as the "type" and "hero"
 * extras.
 */
package com.dravator.app.ui.fragment.wz_level;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.ui.activity.wz_levle_details.WZLevleDetailsActivity;
import com.dravator.app.utils.GlideUtils;

import java.util.List;

import org.json.JSONObject;

public class Adapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference, not copied, so the caller must change this same list in place and then
     * notify the adapter.
     */
    private List<JSONObject> datas;

    public Adapter(Context context, List<JSONObject> datas) {
        this.context = context;
        this.datas = datas;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView _ImageViewIcon;
        TextView _TextViewName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            _ImageViewIcon = itemView.findViewById(R.id._ImageViewIcon);
            _TextViewName = itemView.findViewById(R.id._TextViewName);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;
        JSONObject itemData = datas.get(position);
        try {
            // getString throws when a key is missing or holds JSON null. An object without
            // "title", "cname" or "iconUrl" therefore goes to the catch block and is shown blank.
            itemData.getString("title");
            String cname = itemData.getString("cname");
            String iconUrl = itemData.getString("iconUrl");
            GlideUtils.loadRound(vh._ImageViewIcon, iconUrl);
            vh._TextViewName.setText(cname);

            // One listener serves the name, the icon and the whole row. It captures this row's
            // cname, so a recycled holder gets a fresh listener on every bind.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupSelectDialog.show(context, new GroupSelectDialog.Listener() {
                        @Override
                        public void onSelect(String type) {
                            // type is one of the codes GroupSelectDialog passes ("aqq", "awx",
                            // "iqq", "iwx"). It goes to the details screen together with the hero
                            // name.
                            Intent intent = new Intent(context, WZLevleDetailsActivity.class);
                            intent.putExtra("hero", cname);
                            intent.putExtra("type", type);
                            context.startActivity(intent);
                        }
                    });
                }
            };
            vh._TextViewName.setOnClickListener(onClickListener);
            vh._ImageViewIcon.setOnClickListener(onClickListener);
            vh.itemView.setOnClickListener(onClickListener);
        } catch (Exception e) {
            e.printStackTrace();
            vh._TextViewName.setText("");
            vh._ImageViewIcon.setImageDrawable(null);
            vh._TextViewName.setOnClickListener(null);
            vh._ImageViewIcon.setOnClickListener(null);
            vh.itemView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row use the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_wz_level_item, parent, false);
        return new ViewHolder(view);
    }
}
