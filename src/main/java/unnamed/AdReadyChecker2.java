/*
 * A Callable that reports an ad's readiness as a mediation ready status, based on the wrapper's
 * LADI object.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class AdReadyChecker2 implements Callable {
  public final AdManager.AdWrapper ad;

  public AdReadyChecker2(AdManager.AdWrapper ad) {
    this.ad = ad;
  }

  @Override
  public Object call() {
    // The field is read once into a local, so the null check and isValid() run on the same object.
    // Null or invalid yields AD_IS_NOT_READY.
    LADI ladi = this.ad.ladi;
    return ladi != null && ladi.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
  }
}
