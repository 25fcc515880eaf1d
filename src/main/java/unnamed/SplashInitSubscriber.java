/*
 * Supplies a Flowable that emits true once a user token exists. When no token is stored, it polls
 * the stored OAID and device id, about three seconds at most each, logs both, then asks the API
 * manager for a token. On success the token is saved before true is emitted. On failure the error
 * is shown on the activity's UI thread and nothing is emitted. The sleeps block whichever thread
 * subscribes.
 */
package unnamed;

import com.prironia.pflbs.app.activity.splash.SplashActivity;
import com.dravator.app.utils.APPLOG;
import com.app.common.data.WCoreData;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class SplashInitSubscriber implements FlowableOnSubscribe<Boolean> {
    public final SplashActivity activity;

    public SplashInitSubscriber(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(@NonNull FlowableEmitter<Boolean> emitter) {
        String str;
        // A stored token skips all polling and emits true right away.
        if (WCoreData.get().getString("user_token") == null) {
            int i = 0;
            String string = WCoreData.get().getString("umeng_oaid");
            WCoreData.get().getString("ad_vertising_id");
            WCoreData.get().getAndroidId();
            // Retry up to three times, one second apart, until the OAID is available
            while (true) {
                int i2 = i + 1;
                if (!WCoreConfigUtil.isBlankOrNull(string)) {
                    break;
                }
                // The check uses the old count, so at most three sleep-and-reread rounds run: for
                // i at 0, 1 and 2 it sleeps, and at 3 it stops even if the OAID is still blank.
                if (i >= 3) {
                    break;
                }
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    return;
                }
                ActivityPauseManager.getInstance().getId();
                string = WCoreData.get().getString("umeng_oaid");
                i = i2;
            }
            int i3 = 0;
            str = WCoreData.get().getString("adspark_did");
            // Retry up to three times, one second apart, until the device id is available
            while (true) {
                int i4 = i3 + 1;
                if (!WCoreConfigUtil.isBlankOrNull(str)) {
                    break;
                }
                if (i3 >= 3) {
                    break;
                }
                try {
                    Thread.sleep(1000L);
                    // With no SDK the request is skipped, but the id is still re-read from
                    // storage.
                    DidInfo sdk = SdkHolder.getInstance().sdk;
                    if (sdk != null) {
                        sdk.getDid();
                    }
                    str = WCoreData.get().getString("adspark_did");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                i3 = i4;
            }
            APPLOG.log("SplashActivity", "oaid:" + string);
            APPLOG.log("SplashActivity", "did:" + str);
            // This runs whether or not polling found the ids.
            ValueHolder result = WCoreApiManager.getInstance().ensureUserToken();
            // A non-null parent marks failure, and value is read only when parent is null.
            if (result.parent != null) {
                activity.runOnUiThread(new ShowExceptionTask(this, result.parent));
                return;
            }
            WCoreData.get().putString("user_token", (String) result.value);
            emitter.onNext(Boolean.TRUE);
            return;
        }
        emitter.onNext(Boolean.TRUE);
    }
}
