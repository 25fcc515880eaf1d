/*
 * Feeds the banner with image strings, one per page. Each page is a full-size, center-cropped
 * ImageView created in code rather than inflated. onBindView loads each string as a rounded image
 * through GlideUtils, and the list given to the constructor is the data the banner shows.
 */
package com.dravator.app.ui.fragment.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter<String, MyBannerAdapter.BannerViewHolder> {

  private static final String TAG = "MyBannerAdapter";

  public MyBannerAdapter(List<String> mDatas) {
    super(mDatas);
  }

  @Override
  public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
    ImageView imageView = new ImageView(parent.getContext());
    imageView.setLayoutParams(
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // CENTER_CROP fills the whole page and crops any overflow instead of leaving borders.
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return new BannerViewHolder(imageView);
  }

  @Override
  public void onBindView(
      BannerViewHolder holder, String data, int position, int size) {

    GlideUtils.loadRound(holder.imageView, data);
  }

  public class BannerViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;

    /**
     * The item view is itself the ImageView, so no view lookup is needed.
     */
    public BannerViewHolder(@NonNull ImageView view) {
      super(view);
      this.imageView = view;
    }
  }
}
