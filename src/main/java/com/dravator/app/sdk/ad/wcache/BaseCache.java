/*
 * Minimal Cache that records the context and ad unit id on start; isAvailable reports the
 * available flag, which subclasses set, and destory does nothing.
 */
package com.dravator.app.sdk.ad.wcache;

import android.content.Context;

public class BaseCache implements Cache {
    protected Context context;
    protected String adUnitId;
    protected boolean loadIng;
    protected boolean available = false;

    public BaseCache() {
        loadIng = false;
    }

    @Override
    public void destory() {

    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public void start(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }
}
