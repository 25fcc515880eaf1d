package com.prironia.pflbs.app.activity.splash;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * AdShowReporter never emits, so accept never runs.
 */
public final class AdShowConsumer implements Consumer<Object> {

    @Override
    public void accept(Object o) throws Throwable {
        // nothing to do with the result
    }
}
