/*
 * Holds fixed integer IDs for dimension resources (text_1 to text_6, and the toolbar, dialog title
 * and close sizes). As inlined constants, they must match the resource table the app is built
 * with.
 */
package com.dravator.sdk.local.reward_video;

public final class R$dimen {
	public static final int text_2 = 2131101403;
	public static final int dialog_title_size = 2131099796;
	public static final int text_1 = 2131101402;
	public static final int text_6 = 2131101407;
	public static final int toolbar_height = 2131101410;
	public static final int text_3 = 2131101404;
	public static final int toolbar_title_size = 2131101411;
	public static final int text_4 = 2131101405;
	public static final int close_height = 2131099735;
	public static final int text_5 = 2131101406;
	public static final int close_width = 2131099736;

}
