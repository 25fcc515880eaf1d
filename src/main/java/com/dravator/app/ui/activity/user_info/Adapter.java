/*
 * Binds label/value rows into a RecyclerView whose backing list is owned and changed by the
 * caller, and handles row taps according to the row's label. Tapping the user ID row copies its
 * value to the clipboard and shows a toast. Tapping the "QQ" row while its value is "未绑定" opens a
 * binding dialog. After that dialog refreshes, the current viewer is fetched on an IO thread and
 * stored, and the registered Listener is called on the main thread so the owner can rebuild the
 * rows.
 */
package com.dravator.app.ui.activity.user_info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.graphql.gen.types.GCViewer;
import com.dravator.app.sdk.gcapi.Api;
import com.dravator.app.ui.dialog.BindQQDialog;
import com.dravator.app.ui.dialog.LoadingUtils;
import com.dravator.app.utils.APPToast;
import com.app.common.data.WCoreData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import unnamed.ClipboardHelper;
import unnamed.ValueHolder;

public class Adapter extends RecyclerView.Adapter
{
    private static final String TAG = "Adapter";

    private Context context;
    /**
     * Held by reference, not copied: the owner may clear and refill it, but must then call
     * notifyDataSetChanged for the list to redraw.
     */
    private List<Item> datas;

    public Adapter(Context context, List<Item> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        Item item = datas.get(position);

        // The label gets a trailing colon, so "QQ" shows as "QQ:".
        viewHolder._TextViewName.setText(item.name + ":");
        viewHolder._TextViewValue.setText(item.value);

        // A new listener is set on each bind, replacing the one from the row's previous item when
        // views are recycled; item is captured per bind, so the tap matches the row now shown.
        viewHolder.itemView.setOnClickListener(v -> {

            // Rows are told apart only by their label text, so these labels must exactly match the
            // ones the owner creates.
            if ("用户ID".equals(item.name)) {
                ClipboardHelper.copy(item.value);
                APPToast.show("复制成功");
            }
            else if ("QQ".equals(item.name)) {
                // Only an unbound value opens the dialog; taps on a bound "QQ" row do nothing.
                if ("未绑定".equals(item.value)) {
                    BindQQDialog.show(context, new BindQQDialog.Listener() {
                        @Override
                        public void onRefresh() {
                            // The loading dialog is dismissed only in the success consumer below.
                            LoadingUtils.get().show(context);
                            Flowable.create(new FlowableOnSubscribe<ValueHolder<GCViewer>>() {
                                @Override
                                public void subscribe(@NonNull FlowableEmitter<ValueHolder<GCViewer>> emitter) {
                                    // This blocking fetch runs on the IO scheduler because of
                                    // subscribeOn; the viewer is saved only when holder.parent is
                                    // null, but the holder is emitted either way.
                                    ValueHolder<GCViewer> holder = Api.get().getGCViewer();
                                    if (holder.parent == null) {
                                        GCViewer viewer = holder.value;
                                        WCoreData.get().saveViewer(viewer);
                                    }
                                    emitter.onNext(holder);
                                }
                            }, BackpressureStrategy.DROP)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ValueHolder<GCViewer>>() {
                                        @Override
                                        public void accept(ValueHolder<GCViewer> holder) {
                                            // listener is the adapter's field and is read when the
                                            // result arrives, so one set after the dialog opened
                                            // still takes effect; with none set, only the loading
                                            // dialog is dismissed.
                                            if (listener != null) {
                                                listener.onRefresh();
                                            }
                                            LoadingUtils.get().dismiss();
                                        }
                                    });
                        }
                    });
                }
            }
            else if ("福利".equals(item.name)) {
            }
        });
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_info, parent, false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Looked up once per inflated view, so binding does not search the layout again.
         */
        TextView _TextViewName, _TextViewValue;

        public ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            _TextViewName = itemView.findViewById(R.id._TextViewName);
            _TextViewValue = itemView.findViewById(R.id._TextViewValue);
        }
    }

    /**
     * Plain label/value pair; the label also decides how a tap on the row is handled.
     */
    public static class Item
    {
        String name, value;

        public Item(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener
    {
        void onRefresh();
    }
}
