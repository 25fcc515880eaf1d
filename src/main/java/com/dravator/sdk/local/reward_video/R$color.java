/*
 * Holds fixed integer IDs for color resources, one public static final int per name. These are
 * compile-time constants, so code that reads them copies the values in when it is built. If the
 * resource table assigns other IDs, these numbers must be changed by hand and the dependent code
 * rebuilt.
 */
package com.dravator.sdk.local.reward_video;

public final class R$color {
	public static final int main_2 = 2131034735;
	public static final int reward = 2131034979;
	public static final int button_disabled = 2131034168;
	public static final int button_enabled = 2131034169;
	public static final int dialog_title = 2131034225;
	public static final int white = 2131035033;
	public static final int zfb = 2131035037;
	public static final int tab_select_0 = 2131034998;
	public static final int toolbar_bg = 2131035017;
	public static final int wx = 2131035034;
	public static final int color_FFEA7324 = 2131034184;
	public static final int disabled = 2131034231;
	public static final int main_1 = 2131034734;
	public static final int tab_select_1 = 2131034999;
	public static final int text_2 = 2131035003;
	public static final int text_1 = 2131035002;
	public static final int black = 2131034147;
	public static final int toolbar_title = 2131035018;
	public static final int text_3 = 2131035004;
	public static final int text_enabled = 2131035011;
	public static final int text_disabled = 2131035010;
	public static final int split_line = 2131034991;

}
