/*
 * Supplies the ViewPager2 pages: each string in the list becomes one page, inflated from
 * adapter_vp and showing that string in its text view.
 */
package com.dravator.app.ui.activity.market_praise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;

import java.util.List;

public class MyViewPagerAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, not copied; changes made to this list reach the pager only once the
     * adapter is notified.
     */
    private List<String> datas;
    public MyViewPagerAdapter(Context context, List<String> datas){
        this.context=context;
        this.datas=datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder=(ViewHolder)holder;
        String data=datas.get(position);
        viewHolder._TextViewContent.setText(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(context);
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches item views itself.
        return new ViewHolder(inflater.inflate(R.layout.adapter_vp,parent,false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView _TextViewContent;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind only has to set the text.
            _TextViewContent=itemView.findViewById(R.id._TextViewContent);
        }
    }
}
