/*
 * Reacts to the viewer lookup on the splash screen: an error or a missing viewer shows an
 * exception dialog with a ViewerErrorCallback built on this consumer, while a viewer is saved to
 * WCoreData before the activity moves on to its ad handling.
 */
package unnamed;

import com.prironia.pflbs.app.activity.splash.SplashActivity;
import com.dravator.app.graphql.gen.types.GCViewer;
import com.dravator.app.ui.dialog.ExceptionDialog;
import com.app.common.data.WCoreData;

import io.reactivex.rxjava3.functions.Consumer;

public final class SplashViewerConsumer implements Consumer {

    public final SplashActivity activity;

    public SplashViewerConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void accept(Object obj) {
        ValueHolder valueHolder = (ValueHolder) obj;
        ErrorException error = valueHolder.parent;
        // The error field is checked before the value, so an error wins even if a value is also
        // set.
        if (error != null) {
            ExceptionDialog.get().show(
                    activity,
                    error,
                    new ViewerErrorCallback(this)
            );
            return;
        }
        GCViewer viewer = (GCViewer) valueHolder.value;
        if (viewer != null) {

            WCoreData.get().saveViewer(viewer);

            Boolean bool = viewer.getReviewAd();
            // review_register is written only when the flag is present; null keeps whatever was
            // stored.
            if (bool != null) {
                WCoreData.get().putBoolean("review_register", bool);
            }

            WCoreData.get().putString("user_id", viewer.getUserId());

            WCoreData.get().putString("user_attribution_platform", viewer.getAttributionPlatform());

            activity.handleAd();
            return;
        }
        ExceptionDialog.get().show(
                activity,
                new ErrorException(ErrorCode.SYSTEM_ERROR.error.code, "获取用户信息失败"),
                new ViewerErrorCallback(this)
        );
    }
}
