/*
 * Shows the same redemption-code items with no unlock step, so each row shows its code text
 * directly. Tapping a row or its icon copies an ORDINARY code, shows a toast and logs an analytics
 * event with the game set through setGame. Any other type opens RedemptionCodeImgDialog for VIP
 * users, checked through AppData, and otherwise shows a not-a-member toast. The adapter keeps the
 * list it was given, so changes to it appear only after a notify call.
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
import com.dravator.app.ui.dialog.RedemptionCodeImgDialog;
import com.dravator.app.ui.view.StrokeTextView;
import com.dravator.app.utils.APPToast;

import java.util.HashMap;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ClipboardHelper;

public class Adapter2 extends RecyclerView.Adapter {

	private Context context;
	private List<GCGameSkinRedemptionCode> datas;
	/**
	 * Game name sent with the copy event; null until setGame is called.
	 */
	private String game;

	public Adapter2(Context context, List<GCGameSkinRedemptionCode> datas) {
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

		// 普通的文字兑换码，点击复制
		// 高级的图片兑换码，点击去看图
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The type is checked at click time on the item captured during binding, so each
				// recycled row's listener is replaced on every bind.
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
					// VIP status is read on every click, so a user who becomes a member can open
					// the dialog without the list being rebound.
					if (AppData.get().isVip()) {
						RedemptionCodeImgDialog.show(context);
					} else {
						// 仅限会员
						APPToast.show("您还不是会员");
					}
				}
			}
		};
		viewHolder.itemView.setOnClickListener(onClickListener);
		viewHolder._ImageViewDH.setOnClickListener(onClickListener);

		// Fixed text, the same on every row.
		viewHolder._TextViewLQRS.setText("1050人已领取");
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Uses a different layout from Adapter1, but the ViewHolder still looks up the same four
		// ids. A layout without one of them leaves that field null and binding fails.
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_redemption_code_2, parent, false);
		return new ViewHolder(view);
	}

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

	/**
	 * Takes effect on later clicks, because listeners read the field when they run.
	 */
	public void setGame(String game) {
		this.game = game;
	}
}
