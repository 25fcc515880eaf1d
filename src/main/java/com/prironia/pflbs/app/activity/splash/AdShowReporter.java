/*
 * Reports a splash ad show when subscribed, on the io thread chosen in SplashActivity: it builds
 * an extras map carrying the splash ad type value and passes it to WGameSdk as a "show" action
 * together with the shared static splash ad holder.
 */
package com.prironia.pflbs.app.activity.splash;

import com.dravator.app.sdk.WGameSdk;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.HashMap;

public final class AdShowReporter implements FlowableOnSubscribe<Object> {

    @Override
    public void subscribe(@NonNull FlowableEmitter<Object> input) throws Throwable {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("ad_type", AdType.SPLASH.getValue());
        WGameSdk.get().updateAdAction("show", extra, SplashActivity.splashAdHolder);
    }

}
