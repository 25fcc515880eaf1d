/*
 * Per-request listener that reward creates to follow one rewarded video through load, show, click,
 * skip, verify and close. It shares the params map and the useDefault flag with reward, and
 * collects click and skip counts and the verify result while the ad plays. On close it sends them
 * as a close action on an IO thread, then passes the reward result to the pending listener on the
 * main thread. A failed load is retried once with the config's default ad unit, reusing this same
 * listener. Each exit that reports to sdk.reward_listener[0] clears the slot afterwards.
 */
package com.dravator.app.sdk;

import android.app.Activity;

import com.dravator.app.graphql.gen.types.GCRewardConfigInfo;
import com.dravator.app.graphql.gen.types.GCRewardResult;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ErrorCode;
import unnamed.ErrorException;
import unnamed.RewardedVideoListener;
import unnamed.ValueHolder;
import unnamed.WCoreConfigUtil;

class WGameSdk$2 extends RewardedVideoListener {
    final WGameSdk sdk;
	final String target;
	final Map params;
	final WGameSdk.Listener listener;
	/**
	 * One-element array shared with reward. The first load failure sets it to true, so the
	 * default-unit retry happens once and a second failure ends the request.
	 */
	final boolean[] useDefault;
	final GCRewardConfigInfo info;
	final String adUnitId;

	public WGameSdk$2(WGameSdk sdk, String target, Map params, WGameSdk.Listener listener, boolean[] useDefault, GCRewardConfigInfo info, String adUnitId) {
		this.sdk = sdk;
		this.target = target;
		this.params = params;
		this.listener = listener;
		this.useDefault = useDefault;
		this.info = info;
		this.adUnitId = adUnitId;
	}

	/**
	 * Only onShow sets this to true. The 15-second check started in onCache reads it to decide
	 * whether to report a load failure.
	 */
	boolean show = false;

	/**
	 * verify copies the ad network's flag from onRewardVerify. clientVerify only records that the
	 * callback arrived.
	 */
	boolean verify;
	boolean clientVerify;

	/**
	 * Each is raised by one per onClick or onSkip callback and sent as a string in the close
	 * report.
	 */
	int clickTimes;
	int skipTimes;
	int verifyCode;

	Map<String, Object> customData;

	@Override
	public void onCache(AdInfo adInfo) {
		AppUtils.logMessage("WGameSdk", "onCache");
		WGameSdk.REWARDED_VIDEO = true;
		show = false;
		// show is reset to false before the cached ad is displayed, so the timer below judges this
		// display.
		sdk.rewardedVideoAd.show(WGameSdk.get().getContext());

		// Report a load failure if the ad has not been shown after 15 seconds
		new Thread(new WGameSdk$2$2(this)).start();
	}

	@Override
	public void onLoadFailure(AdError adError) {
		AppUtils.logMessage("WGameSdk", "onLoadFailure:" + adError.toString());

		// The local video is used only when the app_store_review and ad-block flags are both on,
		// the error code is 20005, and both local-video flags are on. Any other case falls through
		// to the default-unit retry.
		if (WCoreData.get().getBoolean("app_store_review") && WCoreData.get().shouldBlockAds()) {
			if (adError.getCode() == 20005) {
				if (WCoreData.get().getBoolean("enabled_local_rewarded_video") && WCoreData.get().getBoolean("enabled_full_failure_local_rewarded_video")) {
					// The outcome comes back through WGameSdk$2$1, and the return skips the retry
					// below.
					LRV.get().show((Activity) sdk.context, new WGameSdk$2$1(this));
					return;
				}
			}

		}

		// Trace: on the first failure the flag becomes true and the default unit, if configured,
		// is loaded with this listener. A second failure reaches the else branch and reports a
		// load failure.
		if (!useDefault[0]) {
			useDefault[0] = true;
			if (WCoreConfigUtil.isBlankOrNull(info.getDefaultAdUnitId())) {
				if (sdk.reward_listener[0] != null) {
					sdk.reward_listener[0].onFailure(ErrorCode.AD_ERROR_LOAD_FAILURE.error);
					sdk.reward_listener[0] = null;
				}
			} else {
				// Replaces sdk.rewardedVideoAd, so the show and close reports that follow use the
				// default-unit handle.
				sdk.rewardedVideoAd = WAD.get().loadRewardedVideoAd(WGameSdk.get().getContext(), info.getDefaultAdUnitId(), this);
				if (sdk.rewardedVideoAd == null) {
					AppUtils.logError("WGameSdk", "rewardedVideoAd null");
					if (sdk.reward_listener[0] != null) {
						sdk.reward_listener[0].onFailure(ErrorCode.AD_ERROR_NOT_ENABLED.error);
						sdk.reward_listener[0] = null;
					}
					return;
				}
				// If the new handle is not ready yet, nothing is shown here.
				if (sdk.rewardedVideoAd != null && sdk.rewardedVideoAd.isReady()) {
					sdk.rewardedVideoAd.setTarget(target.toString());
					sdk.rewardedVideoAd.setListener(this);
					AppUtils.logError("WGameSdk", "rewardedVideoAd show");
					WGameSdk.REWARDED_VIDEO = true;
					sdk.rewardedVideoAd.show(WGameSdk.get().getContext());
				}
			}
		} else {
			if (sdk.reward_listener[0] != null) {
				sdk.reward_listener[0].onFailure(ErrorCode.AD_ERROR_LOAD_FAILURE.error);
				sdk.reward_listener[0] = null;
			}
			return;
		}

	}

	@Override
	public void onLoadSuccess(AdInfo adInfo) {
		super.onLoadSuccess(adInfo);
		AppUtils.logMessage("WGameSdk", "onLoadSuccess:" + adInfo.toString());

		// The handle is pointed back at this listener and the target before it is shown as soon as
		// loading succeeds.
		sdk.rewardedVideoAd.setTarget(target.toString());
		sdk.rewardedVideoAd.setListener(this);
		AppUtils.logError("WGameSdk", "rewardedVideoAd show");
		WGameSdk.REWARDED_VIDEO = true;
		sdk.rewardedVideoAd.show(WGameSdk.get().getContext());

	}

	@Override
	public void onShow(AdInfo adInfo) {
		// Set first so the 15-second check from onCache does not report a load failure for an ad
		// that did display.
		show = true;
		AppUtils.logMessage("WGameSdk", "onShow");
		params.put("ad_type", AdType.REWARDED_VIDEO.getValue());
		params.put("show_timestamp", String.valueOf(System.currentTimeMillis()));

		// The show report goes out on an IO thread, and its result is not passed to the reward
		// listener.
		Flowable.create((FlowableEmitter<ValueHolder<List<GCRewardResult>>> emitter) -> {
			ValueHolder<List<GCRewardResult>> valueHolder = WGameSdk.get().updateAdAction(WGameSdk.SHOW, params, sdk.rewardedVideoAd);
		}, BackpressureStrategy.DROP)
				.subscribeOn(Schedulers.io())
				.subscribe(new GameSdkResultConsumer());


		if (WGameSdk.get().getVideoAdShowListener() != null) {
			WGameSdk.get().getVideoAdShowListener().onShow();
		}


		RewardHintToast.show("看完视频即可获取奖励");

		// Stores eCPM as a float under a per-ad-type key, with null counted as 0. A string that
		// does not parse is caught and logged, and the stored value is left unchanged.
		try {
			String echm = adInfo.getEcpm();
			double echmValue = echm == null ? 0 : Double.valueOf(echm);
			WCoreData.get().putFloat("latest_ecpm_" + AdType.REWARDED_VIDEO.name(), (float) echmValue);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private static void logOnShowSuccess(Object o) {
		AppUtils.logMessage("WGameSdk", "onShow success");
	}

	public static void logShowSuccess(Object o) {
		logOnShowSuccess(o);
	}

	@Override
	public void onClick(AdInfo adInfo) {
		clickTimes += 1;
		params.put("click_timestamp", String.valueOf(System.currentTimeMillis()));
	}

	@Override
	public void onRewardVerify(AdInfo adInfo, RewardItem rewardItem) {
		// Records that the callback arrived, then copies the network's verify result, custom data
		// and code for the close report.
		clientVerify = true;

		verify = rewardItem.isVerify();
		customData = rewardItem.getCustomData();
		verifyCode = rewardItem.getCode();
		String message = rewardItem.getMessage();
		params.put("client_verify_timestamp", String.valueOf(System.currentTimeMillis()));

		if (sdk.rewardVerifyListener != null) {
			sdk.rewardVerifyListener.onRewardVerify();
		}
	}

	@Override
	public void onSkip(AdInfo adInfo) {
		skipTimes += 1;
		params.put("skip_timestamp", String.valueOf(System.currentTimeMillis()));
	}

	@Override
	public void onClose(AdInfo adInfo) {
		AppUtils.logMessage("WGameSdk", "onClose");

		// The fields are read when the lambda runs on the IO thread, so anything set before close
		// is included.
		Flowable.create((FlowableEmitter<ValueHolder<List<GCRewardResult>>> emitter) -> {
			params.put("ad_type", AdType.REWARDED_VIDEO.getValue());
			params.put("is_verify", String.valueOf(verify));
			params.put("client_verify", String.valueOf(clientVerify));
			params.put("click_times", String.valueOf(clickTimes));
			params.put("skip_times", String.valueOf(skipTimes));
			params.put("verify_code", String.valueOf(verifyCode));
			if (customData != null) {
				try {
					params.put("custom_data", new JSONObject(customData).toString());
				} catch (Exception e) {
				}
			}

			ValueHolder<List<GCRewardResult>> valueHolder = WGameSdk.get().updateAdAction(WGameSdk.CLOSE, params, sdk.rewardedVideoAd);
			emitter.onNext(valueHolder);
		}, BackpressureStrategy.DROP)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(list -> {
					ErrorException parent = list.parent;
					if (parent != null) {
						if (sdk.reward_listener[0] != null) {
							sdk.reward_listener[0].onFailure(parent);
							sdk.reward_listener[0] = null;
						}
					} else {
						List<GCRewardResult> data = list.value;
						if (sdk.reward_listener[0] != null) {
							sdk.reward_listener[0].onSuccess(data);
							sdk.reward_listener[0] = null;
						}
					}
				});

		sdk.rewardedVideoAd.destory();
		if (WGameSdk.get().getVideoAdShowListener() != null) {
			WGameSdk.get().getVideoAdShowListener().onClose();
		}
	}

	@Override
	public void onException(ErrorException errorException) {
		AppUtils.logMessage("WGameSdk", "onException:" + errorException.toString());

		// Ad errors end the request. The pending listener gets the exception once, and the slot is
		// cleared.
		if (sdk.reward_listener[0] != null) {
			sdk.reward_listener[0].onFailure(errorException);
			sdk.reward_listener[0] = null;
		}

	}
}
