/*
 * Ad cache contract: start with a context and unit id, check availability, destory.
 */
package com.dravator.app.sdk.ad.wcache;

import android.content.Context;

public interface Cache {
    void destory();
    boolean isAvailable();
    void start(Context context, String adUnitId);
}
