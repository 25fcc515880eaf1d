package unnamed;

/**
 * Set on CoreApi once the SDKs are started (WApplication.initSdk); while it is set, requests first
 * check that the device has a network. It carries nothing itself.
 */
public class DefaultSdkCallback {
}
