/*
 * Callback with one no-argument method for success and one for failure.
 */
package com.dravator.app.sdk;

public interface WADInitListener {
    void onSuccess();

    void onFailure();
}
