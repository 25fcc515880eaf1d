package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK entry: the SDK is not on this machine, so there is no load
// manager and the app's custom adapters report "loadManager is null".
public final class KsAdSDK {
    public static KsLoadManager getLoadManager() {
        return null;
    }
}
