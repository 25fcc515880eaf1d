package unnamed;

import com.prironia.pflbs.app.activity.splash.SplashActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * SDK start done: on to the token and viewer fetch.
 */
public final class InitCompleteConsumer implements Consumer<Boolean> {
    public final SplashActivity activity;

    public InitCompleteConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean ok) {
        SplashActivity.prepareSplash(activity);
    }
}
