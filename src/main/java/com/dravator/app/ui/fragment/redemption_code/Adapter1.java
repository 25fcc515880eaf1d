/*
 * Shows a list of game-skin redemption codes, each hidden until the user watches a rewarded video
 * ad to the end. Each row builds an MD5 key from the code's type, name and code, and AppData keeps
 * an unlock flag per key. On bind, that flag picks masked or real text and a matching icon. A
 * click copies an unlocked ORDINARY code and logs an analytics event, shows a toast for other
 * unlocked types, or plays a rewarded ad whose close callback sets the flag and rebinds every row.
 * Call setGame before clicks so events carry a game name.
 */
package com.dravator.app.ui.fragment.redemption_code;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCGameSkinRedemptionCode;
import com.dravator.app.graphql.gen.types.GCGameSkinRedemptionCodeType;
import com.dravator.app.sdk.APP_AD;
import com.dravator.app.ui.dialog.LoadingUtils;
import com.dravator.app.ui.view.StrokeTextView;
import com.dravator.app.utils.APPToast;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import java.util.HashMap;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.RewardedVideoListener;
import unnamed.ClipboardHelper;
import unnamed.AppUtils;

public class Adapter1 extends RecyclerView.Adapter {

	private Context context;
	private List<GCGameSkinRedemptionCode> datas;
	/**
	 * Game name sent with analytics events; null until setGame is called.
	 */
	private String game;

	public Adapter1(Context context, List<GCGameSkinRedemptionCode> datas) {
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
		GCGameSkinRedemptionCode gcGameSkinRedemptionCode = datas.get(position);
		viewHolder._StrokeTextViewRewardName.setText(gcGameSkinRedemptionCode.getName());

		if (gcGameSkinRedemptionCode.getType() == GCGameSkinRedemptionCodeType.ADVANCED) {
			viewHolder._TextViewCode.setText(gcGameSkinRedemptionCode.getCode());
		} else {
			viewHolder._TextViewCode.setText(gcGameSkinRedemptionCode.getCode());
		}
		// The type's string form, name and code are joined and hashed, so type ORDINARY, name "A",
		// code "X1" hashes "ORDINARYAX1". Items with equal values share one unlock flag.
		String key = AppUtils.md5Hex(gcGameSkinRedemptionCode.getType() + gcGameSkinRedemptionCode.getName() + gcGameSkinRedemptionCode.getCode());
		// Both branches set the text and icon because recycled rows keep the previous item's
		// views. The locked branch hides the code behind a fixed mask.
		if (AppData.get().isUnLockcGameSkinRedemptionCode(key)) {
			viewHolder._TextViewCode.setText(gcGameSkinRedemptionCode.getCode());
			viewHolder._ImageViewDH.setImageResource(R.mipmap.ic_copy_s200);
		} else {
			viewHolder._TextViewCode.setText("兑换码: **********");
			viewHolder._ImageViewDH.setImageResource(R.mipmap.ic_uunlock_s200);
		}

		// 普通的文字兑换码，点击复制
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is read again at click time, so a row unlocked after binding acts on
				// its new state.
				if (AppData.get().isUnLockcGameSkinRedemptionCode(key)) {
					// Only ORDINARY codes reach the clipboard; other unlocked types only get a
					// toast.
					if (gcGameSkinRedemptionCode.getType() == GCGameSkinRedemptionCodeType.ORDINARY) {
						ClipboardHelper.copy(gcGameSkinRedemptionCode.getCode());
						APPToast.show("复制成功");

						if (AnalyticsTracker.getInstance().isEnabled()) {
							HashMap<String, Object> event = new HashMap<>();
							event.put("category", "copy_redemption_code");
							event.put("redemption_code_name", gcGameSkinRedemptionCode.getName());
							event.put("game_name", game);
							AnalyticsTracker.getInstance().track(event);
						}
					} else {
						// A counter stored in WCoreData under this key picks the toast. Below 88
						// it reports the code as not unlocked; at 88 or more it shows the sold-out
						// message and logs a separate event.
						if (WCoreData.get().getInt("rewarded_video_reward_verify_count") < 88) {
							APPToast.show("未解锁兑换");
						} else {
							APPToast.show("很遗憾，本场次兑换码已兑完，请留意下一场次");
							if (AnalyticsTracker.getInstance().isEnabled()) {
								HashMap<String, Object> event = new HashMap<>();
								event.put("category", "copy_redemption_code_88");
								event.put("redemption_code_name", gcGameSkinRedemptionCode.getName());
								event.put("game_name", game);
								AnalyticsTracker.getInstance().track(event);
							}
						}
					}
				} else {
					// 加载广告
					APP_AD.loadRewardedVideo(context, new RewardedVideoListener() {
						// Set only when the SDK confirms the reward, so closing the ad early
						// leaves the code locked.
						private boolean onRewardVerify;

						@Override
						public void onLoadSuccess(AdInfo adInfo) {
							// Closes the loading dialog opened when no ready ad was cached.
							LoadingUtils.get().dismiss();
							APP_AD.rewardedVideoAd.show(context);
						}

						@Override
						public void onRewardVerify(AdInfo adInfo, RewardItem rewardItem) {
							super.onRewardVerify(adInfo, rewardItem);
							onRewardVerify = true;
						}

						@Override
						public void onClose(AdInfo adInfo) {
							super.onClose(adInfo);
							// notifyDataSetChanged rebinds every row, so this row re-reads the new
							// flag and shows its real code and copy icon.
							if (onRewardVerify) {
								AppData.get().setUnLockcGameSkinRedemptionCode(key, true);
								Adapter1.this.notifyDataSetChanged();
								APPToast.show("解锁成功");
							} else {
								APPToast.show("观看完整视频才能领取奖励");
							}
						}

						@Override
						public void onLoadFailure(AdError adError) {
							LoadingUtils.get().dismiss();
							APPToast.show("广告加载失败");
						}
					});

					// Once the load has started, a cached ready ad is shown at once; otherwise a
					// loading dialog waits for onLoadSuccess or onLoadFailure. If no ad object
					// exists yet, only those callbacks react.
					if (APP_AD.rewardedVideoAd != null) {
						if (APP_AD.rewardedVideoAd.isReady()) {
							APP_AD.rewardedVideoAd.show(context);
						} else {
							LoadingUtils.get().show(context);
						}
					}
				}
			}
		};
		// The row and its icon share one listener, so either tap does the same thing.
		viewHolder.itemView.setOnClickListener(onClickListener);
		viewHolder._ImageViewDH.setOnClickListener(onClickListener);

		// Fixed text, the same on every row.
		viewHolder._TextViewLQRS.setText("1050人已领取");
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself.
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_redemption_code_1, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * Finds the four child views once per inflated row so binding does not search the view tree
	 * again.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {

		private StrokeTextView _StrokeTextViewRewardName;
		private TextView _TextViewCode;
		private TextView _TextViewLQRS;
		private ImageView _ImageViewDH;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			_StrokeTextViewRewardName = (StrokeTextView) itemView.findViewById(R.id._StrokeTextViewRewardName);
			_TextViewCode = (TextView) itemView.findViewById(R.id._TextViewCode);
			_TextViewLQRS = (TextView) itemView.findViewById(R.id._TextViewLQRS);
			_ImageViewDH = (ImageView) itemView.findViewById(R.id._ImageViewDH);
		}
	}

	public void setGame(String game) {
		this.game = game;
	}
}
