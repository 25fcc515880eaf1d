/*
 * Wraps a shared ad manager behind one instance that gates every ad request. Each public load
 * method first runs checkRuntime, which rejects a null context, an emulator, a failed safety
 * check, a blank ad unit id or an off enabled_ad flag, and requests init when the manager is not
 * initialized. It then checks per-type enable, limit and strategy flags from WCoreData, reporting
 * each refusal to the caller's listener as an ErrorCode and returning null. A request that passes
 * either reuses a ready handle, from the last fresh load or a preload cache, or builds a request
 * for AdSdkManager. init builds the config through getGromore and InitParams, and
 * setADInitListener waits for initialization, retrying on a background thread.
 */
package com.dravator.app.sdk;

import android.content.Context;

import com.dravator.app.sdk.ad.wcache.AppThreadPoolUtils;
import com.dravator.app.sdk.ad.wcache.InterstitialFullCache;
import com.dravator.app.sdk.ad.wcache.NativeCache;
import com.dravator.app.sdk.ad.wcache.RewardedVideoCache;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RenderType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AnalyticsTracker;
import unnamed.ErrorException;
import unnamed.AppInfo;
import unnamed.TrackListener;
import unnamed.InterstitialFullAdRequest;
import unnamed.WCoreConfigUtil;
import unnamed.InterstitialFullAd;
import unnamed.InterstitialFullListener;
import unnamed.SplashAdRequest;
import unnamed.PlatformAdUnit;
import unnamed.SplashListener;
import unnamed.StartupSettings;
import unnamed.Renderable;
import unnamed.InitParams;
import unnamed.AdDisplay;
import unnamed.DeviceInfo;
import unnamed.AppUtils;
import unnamed.InitResult;
import unnamed.GromoreConfig;
import unnamed.AdLoadRequest;
import unnamed.RewardedVideoListener2;
import unnamed.InitCallback;
import unnamed.AdSdkManager;
import unnamed.RewardedVideoAdHandle;
import unnamed.RenderListener;
import unnamed.ErrorCode;
import unnamed.AdEventListener2;

/**
 * Keeps the last freshly loaded rewarded, interstitial and native handles in instance fields, so
 * every caller of get() shares them.
 */
public class WAD {
	private static final String TAG = "WAD";
	public static int VERSION = 1;
	/**
	 * Created lazily by get() and then returned to every caller.
	 */
	private static volatile WAD instance;

	private InterstitialFullAd interstitialFullAd;
	private RewardedVideoAdHandle rewardedVideoAd;
	private Renderable nativeAd;
	/**
	 * Ad unit id that rewardedVideoAd was loaded for. It is set only on a fresh load and compared
	 * in loadRewardedVideoAd, so a handle is reused only for the same unit.
	 */
	private String rewardedVideoAdUnitId;
	/**
	 * Guards the TrackListener registration across repeated init calls, including the up to five
	 * retries from setADInitListener.
	 */
	private final AtomicBoolean trackListenerAdded = new AtomicBoolean(false);

	/**
	 * A one-element slot holding the pending init listener, so the anonymous Runnables can read
	 * and clear it. Setting it to null after a callback makes later posted Runnables skip it.
	 */
	private WADInitListener[] _WADInitListener = new WADInitListener[1];

	/**
	 * Written only by the InitCallback in myInit: true on onSuccess, false on onFailure. Readiness
	 * checks elsewhere in this class use AdSdkManager.isInit() instead.
	 */
	private boolean intSuccess = false;

	/**
	 * Checks run in a fixed order, and the first failure reports one code and returns false. A
	 * null listener only suppresses the report. Any of the typed listeners passed by the load
	 * methods can arrive here.
	 */
	private boolean checkRuntime(Context context, String adUnitId, AdEventListener2 listener) {
		AppUtils.logMessage(TAG, "开始检查运行环境");
		if (context == null) {
			AppUtils.logMessage(TAG, "context null");
			if (listener != null) listener.onException(ErrorCode.PARAMS_NULL_CONTEXT.getCode());
			return false;
		}
		// An emulator and a failed safety check both report RUNTIME_NOT_UNSAFE, so a listener
		// cannot tell them apart. The root check that myInit makes is not repeated here.
		if (DeviceInfo.isEmulator()) {
			AppUtils.logMessage(TAG, "当前运行环境为模拟器");
			if (listener != null) listener.onException(ErrorCode.RUNTIME_NOT_UNSAFE.getCode());
			return false;
		}
		if (!WCoreConfigUtil.isSafetyCheckPassed()) {
			if (listener != null) listener.onException(ErrorCode.RUNTIME_NOT_UNSAFE.getCode());
			return false;
		}
		if (WCoreConfigUtil.isBlankOrNull(adUnitId)) {
			AppUtils.logMessage(TAG, "广告位ID为空");
			if (listener != null) listener.onException(ErrorCode.PARAMS_NULL_AD_UNIT_ID.getCode());
			return false;
		}
		// Ads stay off unless the enabled_ad flag reads true, and then AD_ERROR_NOT_ENABLED is
		// reported.
		boolean isDebug = WCoreData.get().getBoolean("enabled_ad");
		if (!isDebug) {
			AppUtils.logMessage(TAG, "广告为开启");
			if (listener != null) listener.onException(ErrorCode.AD_ERROR_NOT_ENABLED.getCode());
			return false;
		}
		// Init is only requested here and the method still returns true. Each load method checks
		// isInit again later and reports AD_ERROR_SDK_NOT_INIT if the manager is still not ready
		// at that point.
		boolean isInitSuccess = AdSdkManager.getInstance().isInit();
		if (!isInitSuccess) {
			init(context);
		}
		return true;
	}

	/**
	 * Because the method is static synchronized, only one thread at a time runs the null check, so
	 * one instance is created and then reused.
	 */
	public static synchronized WAD get() {
		if (instance == null) {
			synchronized (WAD.class) {
				instance = new WAD();
			}
		}
		return instance;
	}

	/**
	 * Builds the manager config from the stored gromore_appid, channel_id and user_id plus the app
	 * package name. It uses a 12-second timeout, caching and preloading on, an empty adapter list,
	 * and debug logging that follows AppUtils.isLoggerAvailable().
	 */
	private GromoreConfig getGromore() {
		String appId = WCoreData.get().getString("gromore_appid");
		String packageName = AppInfo.getInstance().getPackageName();
		WCoreData.get().getAndroidId();
		String channelId = WCoreData.get().getString("channel_id");

		GromoreConfig gromoreConfig = new GromoreConfig();

		List excludedChannelIds = new ArrayList<>();
		List adapters = new ArrayList<>();
		gromoreConfig.setAdapters(adapters);

		Map platformAdUnitIds = new HashMap<>();

		gromoreConfig.setAppId(appId)
				.setPackageName(packageName)
				.setTimeoutSeconds(12)
				.setDebug(false)
				.setRegion("")
				.setEnabled(true)
				.setDebugLog(AppUtils.isLoggerAvailable());

		excludedChannelIds.clear();
		excludedChannelIds.addAll(new ArrayList<>());

		adapters.clear();
		adapters.addAll(new ArrayList<>());

		gromoreConfig.setChannelId(channelId);
		AppUtils.isLoggerAvailable();
		gromoreConfig.setUserId(WCoreData.get().getString("user_id"));

		platformAdUnitIds.clear();
		platformAdUnitIds.putAll(new HashMap<>());

		gromoreConfig.setCacheEnabled(true).setPreloadEnabled(true);
		return gromoreConfig;
	}

	/**
	 * Each of the three environment gates only logs and returns, so no callback fires. Callers
	 * learn of the refusal only because isInit stays false.
	 */
	private void myInit(Context context) {
		if (DeviceInfo.isEmulator()) {
			AppUtils.logMessage(TAG, "设备模拟器");
			return;
		}
		// The root check exists only here. On a rooted device checkRuntime still passes and calls
		// init, which returns at this line, so unless the manager was initialized elsewhere, a
		// load ends at its isInit check with AD_ERROR_SDK_NOT_INIT.
		if (AppUtils.hasSuBinary()) {
			AppUtils.logMessage(TAG, "设备ROOT");
			return;
		}
		if (!WCoreConfigUtil.isSafetyCheckPassed()) {
			AppUtils.logMessage(TAG, "运行环境不安全");
			return;
		}
		GromoreConfig gromore = getGromore();
		if (gromore == null) return;
		AppUtils.logMessage(TAG, "gromore:" + gromore.toString());

		AdSdkManager manager = AdSdkManager.getInstance();

		InitParams initParams = new InitParams();

		// Credentials and channel come from WCoreData, and the same channel_id value fills both
		// setChannel and setChannelId.
		initParams.setPlatform(AdPlatform.UNKNOWN).setContext(context)
				.setClientId(WCoreData.get().getString("client_id"))
				.setChannel(WCoreData.get().getString("channel_id"))
				.setChannelId(WCoreData.get().getString("channel_id"))
				.setClientSecret(WCoreData.get().getString("client_secret"))
				.setPlatform(AdPlatform.GROMORE)
				.setConfig(gromore).setCallback(new InitCallback() {
					@Override
					public void onSuccess(InitResult result) {
						AppUtils.logMessage(TAG, "onSuccess");
						// The callbacks only record the outcome in intSuccess. setADInitListener
						// learns of success by polling isInit rather than through this callback.
						intSuccess = true;
					}

					@Override
					public void onFailure(ErrorException e) {
						AppUtils.logMessage(TAG, "onFailure");
						intSuccess = false;
					}
				});
		// Reached on every call that passes the gates, including calls from checkRuntime and each
		// retry in setADInitListener.
		manager.init(initParams);

		// The flag flips before addTrackListener runs, so if registration throws, the catch below
		// swallows it and no later init call retries it.
		if (!trackListenerAdded.compareAndSet(false, true)) return;
		// The track listener is registered once, after init is first requested. A failure in the analytics
		// tracker is caught inside the callback so it does not propagate into the SDK's tracking
		// call.
		try {
			AdSdkManager.getInstance().addTrackListener(new TrackListener() {
				@Override
				public void track(Map<String, Object> eventData) {
					try {
						AnalyticsTracker.getInstance().track(eventData);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {

		}
	}

	/**
	 * Any exception from myInit is printed and swallowed. Callers, including checkRuntime and the
	 * retry thread, never see init failures and must poll isInit.
	 */
	public void init(Context context) {
		AppUtils.logMessage(TAG, "init");
		try {
			myInit(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 开屏广告
	public AdDisplay loadSplash(Context context, String adUnitId, int width, int height, SplashListener splashListener) {
		// The whole splash path sits in one try, so any unexpected exception reports SYSTEM_ERROR
		// to the listener and returns null. Splash has no handle reuse or preload cache, so every
		// call that passes the checks starts a new load.
		try {
			boolean isFlag = checkRuntime(context, adUnitId, splashListener);
			if (!isFlag) {
				AppUtils.logMessage(TAG, "loadSplash checkRuntime 失败");
				return null;
			}
			if (!WCoreData.get().isAdEnabled(AdType.SPLASH)) {
				AppUtils.logMessage(TAG, "loadSplash 广告未开启1");
				if (splashListener != null)
					splashListener.onException(ErrorCode.AD_ERROR_NOT_ENABLED.getCode());
				return null;
			}
			// For splash, the daily limit is checked right after the enable flag, before the
			// strategy flags. The other ad types check it later or not at all.
			if (WCoreData.get().isAdLimitReached(AdType.SPLASH)) {
				AppUtils.logMessage(TAG, "loadSplash 用户单日广告次数已达到上限");
				if (splashListener != null)
					splashListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
				return null;
			}
			// hasStrategy8005 and hasShowStrategy both report AD_ERROR_USER_DISABLED_AD. The daily
			// limit, hasStrategy8016 and hasAdStrategy all report AD_ERROR_USER_DISABLED_AD_TODAY,
			// so the code alone does not show which check refused.
			if (WCoreData.get().hasStrategy8005()) {
				AppUtils.logMessage(TAG, "loadSplash 用户禁用广告");
				if (splashListener != null)
					splashListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD.getCode());
				return null;
			}
			if (WCoreData.get().hasShowStrategy(AdType.SPLASH)) {
				AppUtils.logMessage(TAG, "loadSplash 用户禁用广告类型");
				if (splashListener != null)
					splashListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD.getCode());
				return null;
			}
			if (WCoreData.get().hasStrategy8016()) {
				AppUtils.logMessage(TAG, "loadSplash 用户单日禁用广告");
				if (splashListener != null)
					splashListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
				return null;
			}
			if (WCoreData.get().hasAdStrategy(AdType.SPLASH)) {
				AppUtils.logMessage(TAG, "loadSplash 用户单日禁用广告类型");
				if (splashListener != null)
					splashListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
				return null;
			}
			SplashAdRequest request = new SplashAdRequest();
			// Splash uses its own 5000 ms timeout, apart from the 12-second timeout in the init
			// config.
			request.setTimeoutMs(5000);
			// This map gets an entry below only when a local splash ad unit id exists; otherwise
			// the request carries it empty.
			Map<AdPlatform, PlatformAdUnit> platformAdUnitIds = new HashMap<>();
			request.setPlatformAdUnitIds(platformAdUnitIds);
			request.setContext(context);
			request.setAdUnitId(adUnitId);
			request.setWidth(width);
			request.setUserId(WCoreData.get().getString("user_id"));
			request.setHeight(height);
			request.setListener(splashListener);
			// A failure while looking up the local splash id is ignored, and the request proceeds
			// without the AdPlatform.PANGLE entry. The entry reuses the stored gromore_appid as
			// its app id.
			try {
				String localAdUnitId = WFlowAdUnitIdUtils.get().getSplashLocalAdUnitId();
				if (localAdUnitId != null) {
					AdPlatform adTemp = AdPlatform.PANGLE;
					PlatformAdUnit adTempIds = new PlatformAdUnit();
					adTempIds.setAdUnitId(localAdUnitId);
					adTempIds.setAppId(WCoreData.get().getString("gromore_appid"));
					platformAdUnitIds.put(adTemp, adTempIds);
				}
			} catch (Exception e) {

			}
			// Checked after the request is built because checkRuntime may have just requested
			// init. If the manager is still not ready, the request is dropped and
			// AD_ERROR_SDK_NOT_INIT is reported.
			if (!AdSdkManager.getInstance().isInit()) {
				if (splashListener != null)
					splashListener.onException(ErrorCode.AD_ERROR_SDK_NOT_INIT.getCode());
				return null;
			}
			// The returned AdDisplay comes straight from the manager, and load results reach the
			// caller through splashListener.
			return AdSdkManager.getInstance().loadSplashAd(request);
		} catch (Exception e) {
			e.printStackTrace();
			if (splashListener != null)
				splashListener.onException(ErrorCode.SYSTEM_ERROR.getCode());
			return null;
		}
	}

	/**
	 * Unlike loadSplash, there is no surrounding try here, so exceptions from the checks or the
	 * load reach the caller. Native has no isAdLimitReached check, and fbPlacementId and fbType
	 * are passed through to both the cache and the load settings.
	 */
	public Renderable loadNative(Context context, String adUnitId, int fbPlacementId, int fbType, final RenderListener renderListener) {
		AppUtils.logMessage(TAG, "loadNative adUnitId:" + adUnitId);
		boolean isFlag = checkRuntime(context, adUnitId, renderListener);
		if (!isFlag) {
			AppUtils.logMessage(TAG, "运行环境不安全");
			return null;
		}
		if (!WCoreData.get().isAdEnabled(AdType.NATIVE)) {
			AppUtils.logMessage(TAG, "loadNative 广告未开启");
			if (renderListener != null)
				renderListener.onException(ErrorCode.AD_ERROR_NOT_ENABLED.getCode());
			return null;
		}

		if (WCoreData.get().hasStrategy8005()) {
			AppUtils.logMessage(TAG, "loadNative 用户禁用广告");
			if (renderListener != null)
				renderListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD.getCode());
			return null;
		}
		if (WCoreData.get().hasShowStrategy(AdType.NATIVE)) {
			AppUtils.logMessage(TAG, "loadNative 用户禁用广告类型");
			if (renderListener != null)
				renderListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD.getCode());
			return null;
		}
		if (WCoreData.get().hasStrategy8016()) {
			AppUtils.logMessage(TAG, "loadNative 用户单日禁用广告");
			if (renderListener != null)
				renderListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
			return null;
		}
		if (WCoreData.get().hasAdStrategy(AdType.NATIVE)) {
			AppUtils.logMessage(TAG, "loadNative 用户单日禁用广告类型");
			if (renderListener != null)
				renderListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
			return null;
		}
		// A true hasPreloadStrategy is reported with the same daily-disabled code as the strategy
		// checks above.
		if (WCoreData.get().hasPreloadStrategy(AdType.NATIVE)) {
			AppUtils.logMessage(TAG, "loadNative 用户单日广告次数已达到上限");
			if (renderListener != null)
				renderListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
			return null;
		}

		if (!AdSdkManager.getInstance().isInit()) {
			if (renderListener != null)
				renderListener.onException(ErrorCode.AD_ERROR_SDK_NOT_INIT.getCode());
			return null;
		}
		// With preload on, a cached ad is handed out only if it is ready and not yet rendered, and
		// the cache's listener is switched to the caller's. Any other state falls through to a
		// fresh load.
		if (WCoreData.get().isAdPreloadEnabled(AdType.NATIVE)) {
			AppUtils.logMessage(TAG, "loadNative 启用预加载");
			NativeCache nativeCache = NativeCache.getInstance(context, adUnitId, fbPlacementId, fbType);
			if (nativeCache != null && nativeCache.getNativeAd() != null) {
				Renderable renderable = nativeCache.getNativeAd();
				if (renderable != null && renderable.isReady() && !renderable.isRender()) {
					AppUtils.logMessage(TAG, "loadNative 预加载可用");
					nativeCache.setListener(renderListener);
					return renderable;
				}
				AppUtils.logMessage(TAG, "loadNative 预加载不可用");
			}
		}
		AdSdkManager adSdkManager = AdSdkManager.getInstance();
		StartupSettings popAdSettings = new StartupSettings();
		RenderType renderType = RenderType.NATIVE_TEMPLATE;
		// Loads a template-rendered native ad at ratio 0.5, with visibility checking on and auto
		// refresh off. The caller's listener is attached through policy().
		popAdSettings.ratio(0.5f)
				.visibilityCheck(true)
				.autoRefresh(false)
				.context(context)
				.userId(WCoreData.get().getString("user_id"))
				.adUnitId(adUnitId).renderType(renderType)
				.fbPlacementId(fbPlacementId).fbType(fbType).ratio(0.5f).autoRefresh(false)
				.policy(renderListener);
		// Each fresh load replaces nativeAd, and a cache hit above leaves it unchanged.
		nativeAd = adSdkManager.loadNativeAd(popAdSettings);
		return nativeAd;
	}

	// 激励视频
	public RewardedVideoAdHandle loadRewardedVideoAd(Context context, String adUnitId, RewardedVideoListener2 rewardedVideoListener) {
		// For rewarded video, the daily limit and hasPreloadStrategy are both checked after the
		// strategy flags and report the same code.
		AppUtils.logMessage(TAG, "loadRewardedVideoAd adUnitId:" + adUnitId);
		boolean isFlag = checkRuntime(context, adUnitId, rewardedVideoListener);
		if (!isFlag) {
			AppUtils.logMessage(TAG, "loadRewardedVideoAd 检测运行环境失败");
			return null;
		}
		if (!WCoreData.get().isAdEnabled(AdType.REWARDED_VIDEO)) {
			AppUtils.logMessage(TAG, "loadRewardedVideoAd 广告未开启");
			if (rewardedVideoListener != null)
				rewardedVideoListener.onException(ErrorCode.AD_ERROR_NOT_ENABLED.getCode());
			return null;
		}
		if (WCoreData.get().hasStrategy8005()) {
			AppUtils.logMessage(TAG, "loadRewardedVideoAd 用户禁用广告");
			if (rewardedVideoListener != null)
				rewardedVideoListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD.getCode());
			return null;
		}
		if (WCoreData.get().hasShowStrategy(AdType.REWARDED_VIDEO)) {
			AppUtils.logMessage(TAG, "loadRewardedVideoAd 用户禁用广告类型");
			if (rewardedVideoListener != null)
				rewardedVideoListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD.getCode());
			return null;
		}
		if (WCoreData.get().hasStrategy8016()) {
			AppUtils.logMessage(TAG, "loadRewardedVideoAd 用户单日禁用广告");
			if (rewardedVideoListener != null)
				rewardedVideoListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
			return null;
		}
		if (WCoreData.get().hasAdStrategy(AdType.REWARDED_VIDEO)) {
			AppUtils.logMessage(TAG, "loadRewardedVideoAd 用户单日禁用广告类型");
			if (rewardedVideoListener != null)
				rewardedVideoListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
			return null;
		}
		if (WCoreData.get().isAdLimitReached(AdType.REWARDED_VIDEO)) {
			AppUtils.logMessage(TAG, "loadRewardedVideoAd 用户单日广告次数已达到上限");
			if (rewardedVideoListener != null)
				rewardedVideoListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
			return null;
		}
		if (WCoreData.get().hasPreloadStrategy(AdType.REWARDED_VIDEO)) {
			AppUtils.logMessage(TAG, "loadRewardedVideoAd 用户单日广告次数已达到上限");
			if (rewardedVideoListener != null)
				rewardedVideoListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
			return null;
		}
		if (!AdSdkManager.getInstance().isInit()) {
			AppUtils.logMessage(TAG, "SDK 未初始化");
			if (rewardedVideoListener != null)
				rewardedVideoListener.onException(ErrorCode.AD_ERROR_SDK_NOT_INIT.getCode());
			return null;
		}
		// The handle from the last fresh load is reused when it is ready and was loaded for the
		// same adUnitId. Its listener is replaced with the current one.
		if (rewardedVideoAd != null && Objects.equals(adUnitId, rewardedVideoAdUnitId)) {
			// A handle that exists but is not ready falls through to the cache and then to a fresh
			// load, which replaces it.
			if (rewardedVideoAd.isReady()) {
				AppUtils.logMessage(TAG, "rewardedVideoAd 已经预加载");
				rewardedVideoAd.setListener(rewardedVideoListener);
				return rewardedVideoAd;
			}
		}

		// A cache hit returns the cached handle without touching rewardedVideoAd or
		// rewardedVideoAdUnitId, so the next call checks the last fresh load before the cache
		// again.
		if (WCoreData.get().isAdPreloadEnabled(AdType.REWARDED_VIDEO)) {
			RewardedVideoCache rewardedVideoCache = RewardedVideoCache.getInstance(context, adUnitId);
			if (rewardedVideoCache != null) {
				RewardedVideoAdHandle rewardedVideoAdHandle = rewardedVideoCache.getRewardedVideoAd();
				if (rewardedVideoAdHandle != null && rewardedVideoAdHandle.isReady()) {
					AppUtils.logMessage(TAG, "loadRewardedVideoAd 激励视频缓冲可用");
					rewardedVideoCache.setListener(rewardedVideoListener);
					return rewardedVideoAdHandle;
				}
			}
		}
		// One adSdkParams map carrying android_id is shared under all five platform keys below, so
		// a change to it applies to every platform entry.
		Map<AdPlatform, Map<String, Object>> platformParams = new HashMap<>();

		Map<String, Object> adSdkParams = new HashMap<>();
		adSdkParams.put("android_id", WCoreData.get().getAndroidId());
		platformParams.put(AdPlatform.GROMORE, adSdkParams);
		platformParams.put(AdPlatform.PANGLE, adSdkParams);
		platformParams.put(AdPlatform.GDT, adSdkParams);
		platformParams.put(AdPlatform.KUAISHOU, adSdkParams);
		platformParams.put(AdPlatform.BAIDU, adSdkParams);

		AdSdkManager adSdkManager = AdSdkManager.getInstance();
		AdLoadRequest adLoadRequest = new AdLoadRequest();
		AdOrientation adOrientation = AdOrientation.VERTICAL;
		// Rewarded video is requested in vertical orientation at ratio 0.5, carrying the stored
		// user_id and the caller's listener.
		adLoadRequest.setContext(context).setAdUnitId(adUnitId).setOrientation(adOrientation);
		adLoadRequest.getPlatformParams().putAll(platformParams);
		AdLoadRequest request = adLoadRequest.setUserId(WCoreData.get().getString("user_id"))
				.setRatio(0.5f)
				.setListener(rewardedVideoListener);
		rewardedVideoAd = adSdkManager.loadRewardedVideoAd(request);
		// Recorded after the load so the next call's reuse check compares against this unit. For
		// example, a later call for a different unit skips reuse and loads afresh, replacing both
		// fields.
		rewardedVideoAdUnitId = adUnitId;
		return rewardedVideoAd;
	}


	/**
	 * The slot holds a single listener, so this call replaces any listener still pending. If the
	 * manager is already initialized, onSuccess runs at once on the calling thread. Otherwise a
	 * background thread takes over.
	 */
	public void setADInitListener(WADInitListener initListener) {
		_WADInitListener[0] = initListener;
		if (AdSdkManager.getInstance().isInit()) {
			if (_WADInitListener[0] != null) {
				_WADInitListener[0].onSuccess();
				_WADInitListener[0] = null;
			}
		} else {
			// Makes up to five attempts, each calling init, sleeping 1 second and then checking
			// isInit. For example, if the manager is ready after the third attempt, about 3
			// seconds pass, onSuccess is posted to the main thread, and the loop breaks.
			new Thread(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < 5; i++) {
						try {
							init(WCoreData.get().getContext());
							Thread.sleep(1000);
							if (AdSdkManager.getInstance().isInit()) {
								AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
									@Override
									public void run() {
										if (_WADInitListener[0]!=null) {
											_WADInitListener[0].onSuccess();
											_WADInitListener[0]=null;
										}
									}
								});
								// After a break, the check below posts a second onSuccess
								// Runnable. It runs after the first one on the main thread, finds
								// the slot already null and does nothing.
								break;
							}
						} catch (Exception e) {

						}
					}
					// If five attempts, about 5 seconds, end without initialization, onFailure is
					// posted instead. A second setADInitListener call made while this thread runs
					// replaces the slot, so whichever thread posts first notifies the newest
					// listener.
					if (AdSdkManager.getInstance().isInit()) {
						AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
							@Override
							public void run() {
								if (_WADInitListener[0]!=null) {
									_WADInitListener[0].onSuccess();
									_WADInitListener[0]=null;
								}
							}
						});
					}else {
						AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
							@Override
							public void run() {
								if (_WADInitListener[0]!=null) {
									_WADInitListener[0].onFailure();
									_WADInitListener[0]=null;
								}
							}
						});
					}
				}
			}).start();

		}
	}

	/**
	 * Interstitial reuse differs from rewarded. A ready handle from the last fresh load is
	 * returned whatever adUnitId is requested, and its listener is left as it was at load time.
	 */
	public InterstitialFullAd loadInterstitialFullAd(Context context, String adUnitId, final InterstitialFullListener interstitialFullListener) {
		AppUtils.logMessage(TAG, "loadInterstitialFullAd adUnitId:" + adUnitId);
		boolean isFlag = checkRuntime(context, adUnitId, interstitialFullListener);
		if (!isFlag) {
			AppUtils.logMessage(TAG, "运行环境不安全");
			return null;
		}

		if (!WCoreData.get().isAdEnabled(AdType.INTERSTITIAL_FULL)) {
			AppUtils.logMessage(TAG, "loadInterstitialFullAd 广告未开启");
			if (interstitialFullListener != null)
				interstitialFullListener.onException(ErrorCode.AD_ERROR_NOT_ENABLED.getCode());
			return null;
		}
		if (WCoreData.get().hasStrategy8005()) {
			AppUtils.logMessage(TAG, "loadInterstitialFullAd 用户禁用广告");
			if (interstitialFullListener != null)
				interstitialFullListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD.getCode());
			return null;
		}
		if (WCoreData.get().hasShowStrategy(AdType.INTERSTITIAL_FULL)) {
			AppUtils.logMessage(TAG, "loadInterstitialFullAd 用户禁用广告类型");
			if (interstitialFullListener != null)
				interstitialFullListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD.getCode());
			return null;
		}
		if (WCoreData.get().hasStrategy8016()) {
			AppUtils.logMessage(TAG, "loadInterstitialFullAd 用户单日禁用广告");
			if (interstitialFullListener != null)
				interstitialFullListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
			return null;
		}
		if (WCoreData.get().hasAdStrategy(AdType.INTERSTITIAL_FULL)) {
			AppUtils.logMessage(TAG, "loadInterstitialFullAd 用户单日禁用广告类型");
			if (interstitialFullListener != null)
				interstitialFullListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
			return null;
		}
		if (WCoreData.get().isAdLimitReached(AdType.INTERSTITIAL_FULL)) {
			AppUtils.logMessage(TAG, "loadInterstitialFullAd 用户单日广告次数已达到上限");
			if (interstitialFullListener != null)
				interstitialFullListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
			return null;
		}

		// hasPreloadStrategy reports the same daily-limit code as isAdLimitReached above.
		if (WCoreData.get().hasPreloadStrategy(AdType.INTERSTITIAL_FULL)) {
			AppUtils.logMessage(TAG, "loadInterstitialFullAd 用户单日广告次数已达到上限");
			if (interstitialFullListener != null)
				interstitialFullListener.onException(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.getCode());
			return null;
		}

		if (!AdSdkManager.getInstance().isInit()) {
			if (interstitialFullListener != null)
				interstitialFullListener.onException(ErrorCode.AD_ERROR_SDK_NOT_INIT.getCode());
			return null;
		}
		if (interstitialFullAd != null) {
			if (interstitialFullAd.isReady()) {
				return interstitialFullAd;
			}
		}
		// The local handle below shadows the field, so a cache hit does not update
		// interstitialFullAd, and the cache's listener is switched to the caller's.
		if (WCoreData.get().isAdPreloadEnabled(AdType.INTERSTITIAL_FULL)) {
			InterstitialFullCache interstitialFullCache = InterstitialFullCache.getInstance(context, adUnitId);
			if (interstitialFullCache != null) {
				InterstitialFullAd interstitialFullAd = interstitialFullCache.getInterstitialFullAd();
				if (interstitialFullAd != null) {
					if (interstitialFullAd.isReady()) {
						AppUtils.logMessage(TAG, "loadInterstitialFullAd 已存在缓冲");
						interstitialFullCache.setListener(interstitialFullListener);
						return interstitialFullAd;
					}
				}
			}
		}
		AdSdkManager adSdkManager = AdSdkManager.getInstance();
		InterstitialFullAdRequest request = new InterstitialFullAdRequest();
		AdOrientation adOrientation = AdOrientation.VERTICAL;
		// Full-screen interstitial is requested in vertical orientation with the stored user_id
		// and the caller's listener.
		request
				.setOrientation(adOrientation)
				.setContext(context)
				.setUserId(WCoreData.get().getString("user_id"))
				.setAdUnitId(adUnitId)
				.setListener(interstitialFullListener);
		// Each fresh load replaces the stored handle that the reuse check above returns once it is
		// ready.
		interstitialFullAd = adSdkManager.loadInterstitialFullAd(request);
		return interstitialFullAd;
	}

	public void updateConfig() {
		// Delegates to the manager with no gating, so it runs even before initialization or when
		// ads are disabled.
		AdSdkManager.getInstance().updateConfig();
	}

}
