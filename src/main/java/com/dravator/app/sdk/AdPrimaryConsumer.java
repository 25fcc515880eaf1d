/*
 * RxJava consumer that hands each received value, unchanged, to APP_AD$1.logCloseSuccess.
 */
package com.dravator.app.sdk;

import io.reactivex.rxjava3.functions.Consumer;

public final class AdPrimaryConsumer implements Consumer {

    @Override
    public final void accept(Object closeMap) {
        APP_AD$1.logCloseSuccess(closeMap);
    }
}
