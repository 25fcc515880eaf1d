/*
 * Binds a list of settings rows, each a name and a drawable id, to a RecyclerView, inflating one
 * row layout per holder. A tap on a row, its name or its icon opens a page through
 * ActivityManager.start, keyed by the row's name. The row named "个性化推荐" shows a switch in place of
 * the enter arrow. That switch reads the stored "recommend" boolean from WCoreData and writes
 * changes back under the same key. The list is the caller's own, so the caller must notify the
 * adapter after editing it.
 */
package com.dravator.app.ui.activity.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.ui.activity.ActivityManager;
import com.app.common.data.WCoreData;

import java.util.List;

public class Adapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The constructor keeps the caller's list without copying it, so getItemCount and
     * onBindViewHolder always read the owner's current contents.
     */
    private List<Item> datas;


    public Adapter(Context context, List<Item> datas) {
        this.context = context;
        this.datas = datas;
    }


    /**
     * Looks up the four child views once per inflated row, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView _ImageViewIcon;
        private ImageView _ImageViewEnter;
        private Switch _Switch;
        private TextView _TextViewName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this._ImageViewIcon = (ImageView) itemView.findViewById(R.id._ImageViewIcon);
            this._ImageViewEnter = (ImageView) itemView.findViewById(R.id._ImageViewEnter);
            this._TextViewName = (TextView) itemView.findViewById(R.id._TextViewName);
            this._Switch = (Switch) itemView.findViewById(R.id._Switch);
        }


    }

    public static class Item {
        String name;
        /**
         * Drawable resource id, resolved through getDrawable on each bind.
         */
        int icon;

        public Item(String name, int icon) {
            this.name = name;
            this.icon = icon;
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder viewHolder = ((ViewHolder) holder);
        Item item = datas.get(position);
        viewHolder._ImageViewIcon.setImageDrawable(context.getResources().getDrawable(item.icon));
        viewHolder._TextViewName.setText(item.name);
        // One listener is shared by the row, the name and the icon, so all three taps open the
        // same page.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入对应页面
                ActivityManager.start(context, item.name);
            }
        };
        viewHolder.itemView.setOnClickListener(onClickListener);
        viewHolder._TextViewName.setOnClickListener(onClickListener);
        viewHolder._ImageViewIcon.setOnClickListener(onClickListener);
        //个性化推荐
        if ("个性化推荐".equals(item.name)) {
            // Both branches set the switch and the arrow visibility because holders are recycled.
            // A holder last bound to the recommend row would otherwise keep its switch on another
            // row.
            viewHolder._Switch.setVisibility(View.VISIBLE);
            viewHolder._ImageViewEnter.setVisibility(View.GONE);
            //读取状态
            boolean isChecked = WCoreData.get().getBoolean("recommend");
            // The state is read again on every bind, so a recycled switch shows the stored value
            // and not its old checked state.
            viewHolder._Switch.setChecked(isChecked);
            viewHolder._Switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onRecommendCheckedChanged(buttonView, isChecked);
                }
            });

        } else {
            viewHolder._Switch.setVisibility(View.GONE);
            viewHolder._ImageViewEnter.setVisibility(View.VISIBLE);
        }
    }

    public static void onRecommendCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //存储个性化推荐设置
        saveRecommend(buttonView, isChecked);
    }

    private static void saveRecommend(CompoundButton buttonView, boolean isChecked) {
        // Uses the same key that onBindViewHolder reads, so the next bind shows the saved choice.
        WCoreData.get().putBoolean("recommend", isChecked);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent applies its layout params, while attachToRoot false leaves attaching the
        // row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_settings_item, parent, false);
        return new ViewHolder(view);
    }


}
