/*
 * Holds fixed integer IDs for three layout resources, for setContentView or inflation.
 */
package com.dravator.sdk.local.reward_video;

public final class R$layout {
	public static final int w_sdk_lrv_activity_h5 = 2131427714;
	public static final int w_sdk_lrv_dialog_show_video_ad_review = 2131427716;
	public static final int w_sdk_lrv_dialog_ad_2 = 2131427715;

}
