/*
 * Shows SkinOrder rows in a RecyclerView: the skin image, order id, skin name, game and creation
 * time of each order. The adapter reads the caller's list directly, so the caller changes that
 * list and calls a notify method, as MyFragment's refresh does. Taps on each row's exec controls
 * only show a fixed toast message.
 */
package com.dravator.app.ui.fragment.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.common.types.SkinOrder;
import com.dravator.app.utils.APPToast;
import com.dravator.app.utils.DateUtils;
import com.dravator.app.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private Context context;
    /**
     * The initializer is replaced in the constructor; the list is held by reference, and its size
     * is read on every getItemCount.
     */
    private List<SkinOrder> datas = new ArrayList<>();

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public OrderAdapter(Context context, List<SkinOrder> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        SkinOrder order = datas.get(i);
        GlideUtils.loadSkip(viewHolder._ImageViewSkin, order.getSkin().getImage());
        viewHolder._TextViewOrderId.setText(order.getOrderId());
        viewHolder._TextViewName.setText(order.getSkin().getName());
        viewHolder._TextViewGame.setText(order.getGame());
        // createTime is passed to new Date(long), so it is taken as epoch milliseconds and then
        // formatted with the DateUtils pattern.
        viewHolder._TextViewCreateDateTime.setText(DateUtils.yyyy_MM_dd_HH_HH_ss.format(new Date(order.getCreateTime())));

        // All three exec views share this listener, which only shows the fixed message and changes
        // no order state.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APPToast.show("您的广告贡献度不足");
            }
        };
        viewHolder._RelativeLayoutExec.setOnClickListener(click);
        viewHolder._ImageViewExec0.setOnClickListener(click);
        viewHolder._ImageViewExec1.setOnClickListener(click);
    }

    @NonNull
    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the context given to the constructor rather than the parent's context;
        // attachToRoot is false because RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_skin_order, viewGroup, false));
    }

    /**
     * Looks up the row's child views once per inflated row so binds reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView _ImageViewSkin;
        private TextView _TextViewOrderId;
        private TextView _TextViewName;
        private TextView _TextViewGame;
        private TextView _TextViewCreateDateTime;
        private RelativeLayout _RelativeLayoutExec;
        private ImageView _ImageViewExec0;
        private ImageView _ImageViewExec1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _ImageViewSkin = itemView.findViewById(R.id._ImageViewSkin);
            _TextViewOrderId = itemView.findViewById(R.id._TextViewOrderId);
            _TextViewName = itemView.findViewById(R.id._TextViewName);
            _TextViewGame = itemView.findViewById(R.id._TextViewGame);
            _TextViewCreateDateTime = itemView.findViewById(R.id._TextViewCreateDateTime);
            _RelativeLayoutExec = itemView.findViewById(R.id._RelativeLayoutExec);
            _ImageViewExec0 = itemView.findViewById(R.id._ImageViewExec0);
            _ImageViewExec1 = itemView.findViewById(R.id._ImageViewExec1);

        }
    }
}
