/*
 * Backs an expandable question-and-answer list in a RecyclerView. Each Item holds a question, an
 * answer and an open flag. Binding shows or hides the answer and swaps the arrow icon from that
 * flag, and tapping a row flips the flag and rebinds only that row. The list is kept by reference,
 * so its owner changes that same list and then calls a notify method.
 */
package com.dravator.app.ui.activity.common_problem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;

import java.util.List;

public class Adapter extends RecyclerView.Adapter {
    private Context context;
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item item = datas.get(position);
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type; the
        // raw Adapter base gives no typed holder.
        ViewHolder vholder = (ViewHolder) holder;
        if (item.open) {
            vholder._TextViewAnswer.setVisibility(View.VISIBLE);
            vholder._ImageViewEnter.setImageDrawable(context.getDrawable(R.drawable.ic_up));
        } else {
            vholder._TextViewAnswer.setVisibility(View.GONE);
            vholder._ImageViewEnter.setImageDrawable(context.getDrawable(R.drawable.ic_down));
        }
        vholder._TextViewQuestion.setText(item.question);
        vholder._TextViewAnswer.setText(item.answer);

        // A fresh listener is set on every bind and captures this item and position. A tap toggles
        // open, and notifyItemChanged rebinds the row, which reapplies the visibility and icon
        // above. Example: tapping a closed item at position 2 sets open to true, and the rebind
        // shows the answer with ic_up.
        vholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.open = !item.open;
                notifyItemChanged(position);
            }
        });

        // Only the first row hides its separator, so lines appear between rows and not above the
        // list.
        if (position == 0) {
            vholder._ViewLine.setVisibility(View.GONE);
        } else {
            vholder._ViewLine.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent
        // supplies only layout parameters.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_help_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View _ViewLine;
        private ImageView _ImageViewEnter;
        private TextView _TextViewQuestion;
        private TextView _TextViewAnswer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _ViewLine = itemView.findViewById(R.id._ViewLine);
            _ImageViewEnter = (ImageView) itemView.findViewById(R.id._ImageViewEnter);
            _TextViewQuestion = (TextView) itemView.findViewById(R.id._TextViewQuestion);
            _TextViewAnswer = (TextView) itemView.findViewById(R.id._TextViewAnswer);
        }
    }

    public static class Item {
        String question;
        String answer;
        /**
         * Starts false, so every item is collapsed until it is tapped.
         */
        boolean open;

        public Item(String question, String answer) {
            this.question = question;
            this.answer = answer;
        }
    }
}
