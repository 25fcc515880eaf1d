package com.dravator.app.sdk;

import android.content.Context;

/**
 * Reads the device's advertising ids (OAID) through the MSA OAID SDK. That SDK is not part of this
 * build, so no provider answers and no id is ever reported: onIdsValid is not called.
 */
public class OAIDHelper {

    public interface AppIdsUpdater {
        void onIdsValid(String ids);
    }

    private final AppIdsUpdater appIdsUpdater;

    public OAIDHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        // no OAID provider: nothing to report
    }
}
