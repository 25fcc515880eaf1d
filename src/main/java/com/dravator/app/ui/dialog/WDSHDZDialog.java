/*
 * Shows a dialog for binding a UID per game: a horizontal list of games is fetched in the
 * background, and the selected game decides which panel is visible, either its stored UID or an
 * input field. The datas list is shared by the adapter and the fetch callback, and each Item's
 * select flag holds the current choice, read through getSelect. The first load, a row tap and a
 * successful bind all go through refresh, which reads the binding stored in AppData under the
 * game's name and swaps the two panels. The change-UID controls only switch panels; the stored
 * value stays until a new one is bound.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCGameSKinOfGame;
import com.dravator.app.sdk.gcapi.Api;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.ui.base.OnFastClickListener;
import com.dravator.app.utils.APPToast;
import com.dravator.app.utils.GlideUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.WCoreConfigUtil;
import unnamed.ValueHolder;

public class WDSHDZDialog {
    public static void show(Context context) {
        View view = View.inflate(context, R.layout.dialog_wdshdz, null);

        // The dialog is local, so each call creates its own independent dialog.
        Dialog dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // With standard Dialog behaviour, this later setCancelable(false) wins, so the close icon
        // is the only way out.
        dialog.setCancelable(false);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();

        ImageView _ImageViewClose = view.findViewById(R.id._ImageViewClose);
        _ImageViewClose.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                // Dismisses only while still showing, so a repeated tap does nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });


        // Starts empty; the fetch callback below fills this same list in place, and the adapter
        // reads it directly.
        List<Item> datas = new ArrayList<>();
        GameAdapter adapter = new GameAdapter(context, datas);
        RecyclerView _RecyclerViewGame = view.findViewById(R.id._RecyclerViewGame);
        _RecyclerViewGame.setAdapter(adapter);
        _RecyclerViewGame.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        RelativeLayout _RelativeLayoutBind0 = view.findViewById(R.id._RelativeLayoutBind0);
        RelativeLayout _RelativeLayoutBind1 = view.findViewById(R.id._RelativeLayoutBind1);
        RelativeLayout _RelativeLayoutChangeUID = view.findViewById(R.id._RelativeLayoutChangeUID);
        ImageView _ImageViewChangeUID0 = view.findViewById(R.id._ImageViewChangeUID0);
        ImageView _ImageViewChangeUID1 = view.findViewById(R.id._ImageViewChangeUID1);

        {
            // The switch to input mode is visual only: the stored binding is not cleared, so
            // reselecting the game brings the old UID back until a new one is bound.
            OnFastClickListener listener = new OnFastClickListener() {
                @Override
                public void onViewClick(View v) {
                    _RelativeLayoutBind0.setVisibility(View.INVISIBLE);
                    _RelativeLayoutBind1.setVisibility(View.VISIBLE);
                }
            };
            _RelativeLayoutChangeUID.setOnClickListener(listener);
            _ImageViewChangeUID0.setOnClickListener(listener);
            _ImageViewChangeUID1.setOnClickListener(listener);
        }

        EditText _EditTextUID = view.findViewById(R.id._EditTextUID);
        RelativeLayout _RelativeLayoutBindRole = view.findViewById(R.id._RelativeLayoutBindRole);
        ImageView _ImageViewBindRole0 = view.findViewById(R.id._ImageViewBindRole0);
        ImageView _ImageViewBindRole1 = view.findViewById(R.id._ImageViewBindRole1);
        {
            // A blank or null UID only shows a toast. Otherwise, when a game is selected, the UID is
            // stored under its name, so games sharing a name share a binding. After that the count
            // is increased and refresh clears the input and shows the bound panel.
            OnFastClickListener listener = new OnFastClickListener() {
                @Override
                public void onViewClick(View v) {
                    String uid = _EditTextUID.getText().toString();
                    if (WCoreConfigUtil.isBlankOrNull(uid)) {
                        APPToast.show("请输入UID");
                    } else if (adapter.getSelect() != null) {
                        AppData.get().setBindInfo(adapter.getSelect().game.getName(), uid);
                        APPToast.show("绑定成功");

                        // The count grows on every successful bind, including a rebind of the same
                        // game.
                        AppData.get().addBindCount();

                        refresh(view, adapter.getSelect().game);
                    }
                }
            };
            _RelativeLayoutBindRole.setOnClickListener(listener);
            _ImageViewBindRole0.setOnClickListener(listener);
            _ImageViewBindRole1.setOnClickListener(listener);
        }

        // The listener is set before the fetch, so rows that load later already call refresh when
        // tapped.
        adapter.setListener(new Listener() {
            @Override
            public void onSelect(GCGameSKinOfGame info) {
                refresh(view, info);
            }
        });

        // The blocking Api call runs on an io thread, and its single result is delivered on the
        // main thread, where the views and the shared list can be changed.
        Flowable.create(new FlowableOnSubscribe<ValueHolder<List<GCGameSKinOfGame>>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<ValueHolder<List<GCGameSKinOfGame>>> e) {
                ValueHolder<List<GCGameSKinOfGame>> data = Api.get().getGCGameSKinOfGame();
                e.onNext(data);
            }
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ValueHolder<List<GCGameSKinOfGame>>>() {
            @Override
            public void accept(ValueHolder<List<GCGameSKinOfGame>> holder) {
                // The value is used only when parent is null; otherwise the result is dropped and
                // the list stays empty, leaving the bind button inert.
                if (holder.parent == null) {
                    List<GCGameSKinOfGame> data = holder.value;

                    datas.clear();

                    // Only the first game is marked: for games A, B and C the items become A true,
                    // B false, C false, so at most one is selected.
                    boolean isFirst = false;
                    for (GCGameSKinOfGame scGameSKinOfGame : data) {
                        if (!isFirst) {
                            datas.add(new Item(scGameSKinOfGame, true));
                            isFirst = true;
                        } else {
                            datas.add(new Item(scGameSKinOfGame, false));
                        }
                    }

                    // 列表为空时没有选中项
                    Item select = adapter.getSelect();
                    // Sets the panels for the first game before the rows are redrawn.
                    if (select != null) {
                        refresh(view, select.game);
                    }

                    // Needed because the list was changed in place, not replaced.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Clears typed text, then looks up the binding by game name: blank or null shows the input
     * panel, otherwise the bound panel shows "UID:" plus the value, so a stored 12345 shows
     * UID:12345. INVISIBLE keeps both panels' space in the layout.
     */
    private static void refresh(View view, GCGameSKinOfGame game) {
        RelativeLayout _RelativeLayoutBind0 = view.findViewById(R.id._RelativeLayoutBind0);
        RelativeLayout _RelativeLayoutBind1 = view.findViewById(R.id._RelativeLayoutBind1);
        TextView _TextViewUID = view.findViewById(R.id._TextViewUID);
        EditText _EditTextUID = view.findViewById(R.id._EditTextUID);
        _EditTextUID.setText("");
        String bindInfoName = game.getName();
        String bindInfo = AppData.get().getBindInfo(bindInfoName);
        if (WCoreConfigUtil.isBlankOrNull(bindInfo)) {
            _RelativeLayoutBind0.setVisibility(View.INVISIBLE);
            _RelativeLayoutBind1.setVisibility(View.VISIBLE);
        } else {
            _RelativeLayoutBind0.setVisibility(View.VISIBLE);
            _RelativeLayoutBind1.setVisibility(View.INVISIBLE);
            _TextViewUID.setText("UID:" + bindInfo);
        }
    }

    /**
     * Adapter over the dialog's own datas list, never copied, so changes made elsewhere appear
     * after notifyDataSetChanged.
     */
    public static class GameAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<Item> datas;
        private Listener listener;

        public GameAdapter(Context context, List<Item> datas) {
            this.context = context;
            this.datas = datas;
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        /**
         * Linear scan that returns the first selected item, or null when none is; the tap handler
         * keeps at most one flag set.
         */
        public Item getSelect() {
            for (Item data : datas) {
                if (data.select) {
                    return data;
                }
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            Item item = datas.get(position);

            // Loads the game's image into the row icon through GlideUtils.
            GlideUtils.loadRound(vh._ImageViewIcon, item.game.getImage());

            if (item.select) {
                vh._ImageViewSelect.setVisibility(View.VISIBLE);
            } else {
                vh._ImageViewSelect.setVisibility(View.INVISIBLE);
            }

            //监听
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap clears every flag, marks the captured item and redraws all rows so the
                    // old mark disappears, then passes the new game to the listener.
                    for (Item data : datas) {
                        data.select = false;
                    }
                    item.select = true;
                    notifyDataSetChanged();

                    if (GameAdapter.this.listener != null) {
                        GameAdapter.this.listener.onSelect(item.game);
                    }
                }
            };
            // Set on both the row and the icon so a tap on either one selects the game.
            vh.itemView.setOnClickListener(listener);
            vh._ImageViewIcon.setOnClickListener(listener);
        }

        @Override
        public @androidx.annotation.NonNull RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            // Inflated without attaching; RecyclerView attaches the row itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_game, parent, false));
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }
    }

    /**
     * Finds the icon and the selection mark once per row so binding can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView _ImageViewIcon;
        private ImageView _ImageViewSelect;

        public ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);

            _ImageViewIcon = itemView.findViewById(R.id._ImageViewIcon);
            _ImageViewSelect = itemView.findViewById(R.id._ImageViewSelect);
        }
    }

    /**
     * One list entry: a game and its selection flag, which the adapter's tap handler changes in
     * place.
     */
    public static class Item {
        GCGameSKinOfGame game;
        boolean select;

        public Item(GCGameSKinOfGame game, boolean select) {
            this.game = game;
            this.select = select;
        }
    }

    /**
     * Called after a row tap has updated the selection, with that row's game.
     */
    public interface Listener {
        void onSelect(GCGameSKinOfGame info);
    }
}
