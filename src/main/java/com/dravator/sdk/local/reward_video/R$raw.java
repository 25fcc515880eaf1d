/*
 * Holds the single fixed integer ID of the raw resource lrv.
 */
package com.dravator.sdk.local.reward_video;

public final class R$raw {
	public static final int lrv = 2131689478;

}
