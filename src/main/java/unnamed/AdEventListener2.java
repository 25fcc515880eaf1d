/*
 * Callback contract for one ad's lifecycle: load success or failure, show or show failure, click,
 * skip and close, plus a separate exception path.
 */
package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;

public interface AdEventListener2 {
    void onLoadSuccess(AdInfo ai);

    void onLoadFailure(AdError error);

    void onShow(AdInfo ai);

    void onShowFailure(AdInfo ai, AdError error);

    void onException(ErrorException ex);

    void onClick(AdInfo ai);

    void onSkip(AdInfo ai);

    void onClose(AdInfo ai);
}
