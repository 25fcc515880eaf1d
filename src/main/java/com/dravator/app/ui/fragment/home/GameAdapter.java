/*
 * Displays games as rounded icons with a selection marker, and after each click exactly one row is
 * marked. The adapter uses the caller's list of Item objects directly, so the caller can refill
 * that list and call notifyDataSetChanged. A click clears every select flag, sets it on the
 * clicked Item, rebinds all rows and reports that game to the optional Listener.
 */
package com.dravator.app.ui.fragment.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.graphql.gen.types.GCGameSKinOfGame;
import com.dravator.app.utils.GlideUtils;

import java.util.List;

/** 游戏 */
public class GameAdapter extends RecyclerView.Adapter {

  private Context context;

  private List<Item> datas;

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
    // The cast holds because onCreateViewHolder only creates ViewHolde instances.
    ViewHolde viewHolde = (ViewHolde) holder;

    Item item = datas.get(position);

    GlideUtils.loadRound(viewHolde._ImageViewIcon, item.game.getImage());

    if (item.select) {
      viewHolde._ImageViewSelect.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected rows have
      // the same size.
      viewHolde._ImageViewSelect.setVisibility(View.INVISIBLE);
    }

    View.OnClickListener onClickListener =
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The loop variable exists only inside the loop, so the item set below is the one
            // captured for this position.
            for (Item item : datas) {
              item.select = false;
            }
            item.select = true;
            // A full rebind is needed so the previously selected row hides its marker.
            notifyDataSetChanged();

            if (listener != null) {
              listener.onSelect(item.game);
            }
          }
        };
    viewHolde.itemView.setOnClickListener(onClickListener);
    // Both the row and the icon get the listener, so a click on either one selects the row.
    viewHolde._ImageViewIcon.setOnClickListener(onClickListener);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    return new ViewHolde(
        LayoutInflater.from(context).inflate(R.layout.view_game, parent, false));
  }

  public static class ViewHolde extends RecyclerView.ViewHolder {

    private ImageView _ImageViewIcon;
    private ImageView _ImageViewSelect;

    public ViewHolde(@NonNull View itemView) {
      super(itemView);
      _ImageViewIcon = (ImageView) itemView.findViewById(R.id._ImageViewIcon);
      _ImageViewSelect = (ImageView) itemView.findViewById(R.id._ImageViewSelect);
    }
  }

  /**
   * Row model. The click handler changes select in place.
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
   * May be null; clicks then change only the selection.
   */
  private Listener listener;

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public interface Listener {
    void onSelect(GCGameSKinOfGame item);
  }
}
