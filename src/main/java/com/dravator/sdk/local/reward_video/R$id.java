/*
 * Holds fixed integer IDs for views, for findViewById on layouts that declare them. Nothing checks
 * these numbers against the resource table, so a wrong value makes that lookup return null rather
 * than fail here.
 */
package com.dravator.sdk.local.reward_video;

public final class R$id {
	public static final int textViewShow = 2131232176;
	public static final int videoView = 2131232255;
	public static final int adIconV = 2131231119;
	public static final int jumpTextV = 2131231303;
	public static final int _TextViewMessage = 2131231019;
	public static final int _LinearLayoutWebView = 2131230863;
	public static final int _ImageViewBack = 2131230780;
	public static final int bgView = 2131231147;
	public static final int _TextViewDTime = 2131230986;
	public static final int _Toolbar = 2131231060;
	public static final int _TextViewCancel = 2131230974;
	public static final int _TextViewDesc = 2131230990;
	public static final int _TextViewTitle = 2131231050;
	public static final int _TextViewConfirm = 2131230981;

}
