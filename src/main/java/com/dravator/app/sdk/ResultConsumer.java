/*
 * Rx consumer that forwards each emitted object to WGame$1.logShowSuccess.
 */
package com.dravator.app.sdk;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResultConsumer implements Consumer {
    public ResultConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        WGame$1.logShowSuccess(obj);
    }
}
