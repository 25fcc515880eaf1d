package com.dravator.app.sdk;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stateless consumer: every emitted value is passed unchanged to WGameSdk$2.logShowSuccess.
 */
public final class GameSdkResultConsumer implements Consumer {

    @Override
    public final void accept(Object result) {
        WGameSdk$2.logShowSuccess(result);
    }
}
