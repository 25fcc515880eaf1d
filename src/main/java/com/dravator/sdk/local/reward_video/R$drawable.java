/*
 * Holds fixed integer IDs for four drawable resources, usable wherever a drawable ID is expected.
 */
package com.dravator.sdk.local.reward_video;

public final class R$drawable {
	public static final int shape_black_radius_10dp_bg_fcct = 2131165827;
	public static final int bg_common_r_white = 2131165398;
	public static final int ic_left_white = 2131165485;
	public static final int pangle_logo = 2131165809;

}
