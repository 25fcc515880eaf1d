package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;

/**
 * Native ad events: the common ad events plus render, dislike, video and download events.
 */
public interface RenderListener extends AdEventListener2 {
    void onRenderFailure(AdError2 error);

    void onRenderSuccess(RenderSuccessInfo renderSuccessInfo);

    void onDislikeCancel();

    void onDislikeRefuse();

    void onDislikeSelected(int position, String value);

    void onDislikeShow();

    void onVideoCompleted(AdInfo adInfo);

    void onVideoError(AdInfo adInfo, AdError error);

    void onVideoPause(AdInfo adInfo);

    void onVideoProgress(long currentTime, long totalTime);

    void onVideoResume(AdInfo adInfo);

    void onVideoStart(AdInfo adInfo);

    void onDownloadStarted();

    void onDownloadFailed(long downloadProgress, long totalLength, String appIcon, String appName);

    void onDownloadPaused(long downloadProgress, long totalLength, String appIcon, String appName);

    void onDownloadFinished(long totalLength, String appIcon, String appName);

    void onInstalled(String appIcon, String appName);

    void onDownloadIdle();

    void onDownloadProgress(long downloadProgress, long totalLength, int download, int status);
}
