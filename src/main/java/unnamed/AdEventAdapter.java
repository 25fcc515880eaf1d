/*
 * A do-nothing RenderListener: every load, render, show, click, dislike, video and download
 * callback has an empty body. A subclass can override only the events it cares about, and every
 * other notification is dropped.
 */
package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;

/**
 * Keeps no state, so one instance can be shared by several ad sources. An override that changes
 * behaviour belongs in a subclass.
 */
public class AdEventAdapter implements RenderListener {
	@Override
	public void onLoadFailure(AdError error) {

	}

	@Override
	public void onLoadSuccess(AdInfo adInfo) {

	}

	@Override
	public void onRenderFailure(AdError2 error) {

	}

	@Override
	public void onRenderSuccess(RenderSuccessInfo renderSuccessInfo) {

	}

	@Override
	public void onShow(AdInfo adInfo) {

	}

	@Override
	public void onClick(AdInfo adInfo) {

	}

	@Override
	public void onClose(AdInfo adInfo) {

	}

	@Override
	public void onDislikeCancel() {

	}

	@Override
	public void onDislikeRefuse() {

	}

	@Override
	public void onException(ErrorException exception) {

	}

	@Override
	public void onSkip(AdInfo adInfo) {

	}

	@Override
	public void onDislikeSelected(int position, String value) {

	}

	@Override
	public void onDislikeShow() {

	}

	@Override
	public void onVideoCompleted(AdInfo adInfo) {

	}

	@Override
	public void onVideoError(AdInfo adInfo, AdError error) {

	}

	@Override
	public void onVideoPause(AdInfo adInfo) {

	}

	@Override
	public void onVideoProgress(long currentTime, long totalTime) {

	}

	@Override
	public void onVideoResume(AdInfo adInfo) {

	}

	@Override
	public void onVideoStart(AdInfo adInfo) {

	}

	@Override
	public void onShowFailure(AdInfo adInfo, AdError error) {

	}

	@Override
	public void onDownloadStarted() {

	}

	@Override
	public void onDownloadFailed(long downloadProgress, long totalLength, String appIcon, String appName) {

	}

	@Override
	public void onDownloadPaused(long downloadProgress, long totalLength, String appIcon, String appName) {

	}

	@Override
	public void onDownloadFinished(long totalLength, String appIcon, String appName) {

	}

	@Override
	public void onInstalled(String appIcon, String appName) {

	}

	@Override
	public void onDownloadIdle() {

	}

	@Override
	public void onDownloadProgress(long downloadProgress, long totalLength, int download, int status) {

	}
}
