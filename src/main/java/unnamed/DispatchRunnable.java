/*
 * Runs one of several UI or setup actions on a stored target, chosen by an integer kind fixed at
 * construction. The target is cast to the type that kind expects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.profileinstaller.ProfileInstaller;

import com.dravator.app.sdk.view.WNativeAdView;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
          case 0:
            ((ComponentActivity) this.target).invalidateMenu();
            break;
          case 1:
            ((Toolbar) this.target).collapseActionView();
            break;
          case 2:
            ActivityCompat.recreate((Activity) this.target);
            break;
          case 3:
            ProfileInstaller.writeProfile((Context) this.target);
            break;
          // Any kind other than 0 to 3 treats the target as a WNativeAdView; a target of the wrong
          // type fails with ClassCastException when run.
          default:
            WNativeAdView.loadNativeAd((WNativeAdView) this.target);
        }
    }
}
