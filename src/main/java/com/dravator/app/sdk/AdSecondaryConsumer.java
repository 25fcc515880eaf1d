/*
 * RxJava consumer that hands each received value, unchanged, to APP_AD$1.logShowSuccess.
 */
package com.dravator.app.sdk;

import io.reactivex.rxjava3.functions.Consumer;

public final class AdSecondaryConsumer implements Consumer {

    @Override
    public final void accept(Object cache) {
        APP_AD$1.logShowSuccess(cache);
    }
}
