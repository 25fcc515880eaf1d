package unnamed;

import androidx.annotation.NonNull;

import com.prironia.pflbs.app.activity.splash.SplashActivity;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/**
 * Runs after the SDKs were started: asks the analytics platform for its ids off the main thread,
 * so the token request that follows finds them, then emits TRUE.
 */
public final class SdkInitSupplier implements FlowableOnSubscribe<Boolean> {
    public final SplashActivity activity;

    public SdkInitSupplier(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<Boolean> emitter) {
        try {
            ActivityPauseManager.getInstance().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.onNext(Boolean.TRUE);
    }
}
