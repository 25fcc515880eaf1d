/*
 * Application class; onCreate only runs the WApplication base setup.
 */
package com.prironia.pflbs.app;

import com.dravator.app.WApplication;

public class MainApplication extends WApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
