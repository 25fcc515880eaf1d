/*
 * Answers, as a Callable, whether the ad in an AdHolder is ready; the holder's field is read when
 * call runs, not at construction.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class AdReadyCallable implements Callable<MediationConstant.AdIsReadyStatus> {

    public final AdHolder holder;

    public AdReadyCallable(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public MediationConstant.AdIsReadyStatus call() throws Exception {
        LADI ad = holder.ad;
        // A null ad counts as not ready, the same as an invalid one.
        if (ad != null && ad.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }
}
