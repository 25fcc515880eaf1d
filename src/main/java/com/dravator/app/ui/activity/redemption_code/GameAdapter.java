/*
 * Shows a list of games as icon-and-name rows and lets the user pick one, reporting the pick to an
 * optional listener. Each Item pairs a game with a select flag, and onBindViewHolder draws that
 * flag as a visible tick plus an accent-coloured bold name. A tap on a row's icon rewrites the
 * flags of all items so that exactly the tapped one stays set, then redraws every row. The list
 * given to the constructor is held by reference, so the flags live in the caller's Item objects.
 */
package com.dravator.app.ui.activity.redemption_code;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.graphql.gen.types.GCGameSKinOfGame;
import com.dravator.app.utils.GlideUtils;

import java.util.List;

public class GameAdapter extends RecyclerView.Adapter {
    private List<Item> datas;
    private Context context;
    private Listener listener;

    public GameAdapter(Context context, List<Item> datas) {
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
        Item item = datas.get(position);
        GCGameSKinOfGame gcGameSKinOfGame = item.getGame();
        GlideUtils.loadRound(viewHolder._ImageViewIcon, gcGameSKinOfGame.getImage());
        viewHolder._TextViewName.setText(gcGameSKinOfGame.getName());
        // INVISIBLE rather than GONE keeps the tick's space, so the row keeps its layout when the
        // selection moves.
        if (item.select) {
            viewHolder._ImageViewSelect.setVisibility(View.VISIBLE);
            viewHolder._TextViewName.setTextColor(context.getResources().getColor(R.color.main_1));
            viewHolder._TextViewName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder._ImageViewSelect.setVisibility(View.INVISIBLE);
            viewHolder._TextViewName.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder._TextViewName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag before setting the tapped one keeps a single selection. For
                // example, with three items and the first selected, tapping the third leaves only
                // the third true. notifyDataSetChanged rebinds every row because the previously
                // selected row also has to be redrawn.
                for (Item aitem : datas) {
                    aitem.select = false;
                }
                item.select = true;
                notifyDataSetChanged();
                // The listener is optional; with none set, the selection still changes on screen.
                if (listener != null) {
                    listener.onSelect(gcGameSKinOfGame);
                }
            }
        };

        // Only the icon takes the tap; the name and the rest of the row do nothing.
        viewHolder._ImageViewIcon.setOnClickListener(onClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_redemption_code_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView _ImageViewIcon;
        private TextView _TextViewName;
        private ImageView _ImageViewSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _ImageViewIcon = itemView.findViewById(R.id._ImageViewIcon);
            _TextViewName = itemView.findViewById(R.id._TextViewName);
            _ImageViewSelect = itemView.findViewById(R.id._ImageViewSelect);
        }
    }

    /**
     * Data for one row. The adapter and every bound click handler read and write select directly.
     */
    public static class Item {
        GCGameSKinOfGame game;
        boolean select;

        public Item(GCGameSKinOfGame game, boolean select) {
            this.game = game;
            this.select = select;
        }

        public GCGameSKinOfGame getGame() {
            return game;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Called after the flags have been updated and the list refreshed, with the tapped row's game.
     */
    public interface Listener {
        void onSelect(GCGameSKinOfGame game);
    }
}
