/*
 * RxJava Consumer that ignores the emitted value and calls handleAd on the SplashActivity it was
 * built with, once per emission.
 */
package unnamed;

import com.prironia.pflbs.app.activity.splash.SplashActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class SplashReadyConsumer implements Consumer<Object> {

    public final SplashActivity activity;

    public SplashReadyConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        this.activity.handleAd();
    }
}
