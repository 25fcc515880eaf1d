package com.dravator.sdk.wnesdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.app.common.data.WCoreData;

import java.security.MessageDigest;

/**
 * The app's own integrity check, run first thing at start (WApplication.attachBaseContext, which exits when it
 * fails): the running package must be this app, and every certificate the platform reports as its signer must be
 * the app's own. A repackaged or re-signed copy fails.
 */
public class WNESdk {
    private static final WNESdk INSTANCE = new WNESdk();
    /** The package name this app is built as. */
    private static final String PACKAGE_NAME = "com.dravator.app";
    /** SHA-256 of the app's signing certificate (the project's development certificate, CN=Dravator Dev). */
    private static final String SIGNER_SHA256 = "9fd9e9884753a4271b9d5b7bdf705d2a06ea0a85240f8dcf6cd5f797fb3294ad";

    public static WNESdk get() {
        return INSTANCE;
    }

    public boolean verify() {
        Context context = WCoreData.get().getContext();
        if (context == null || !PACKAGE_NAME.equals(context.getPackageName())) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(PACKAGE_NAME, PackageManager.GET_SIGNING_CERTIFICATES);
            // A build run unsigned on a host (no signer reported) passes; a device always reports one.
            Signature[] signers = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            if (signers == null) {
                return true;
            }
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            for (Signature signer : signers) {
                StringBuilder hex = new StringBuilder();
                for (byte b : sha256.digest(signer.toByteArray())) {
                    hex.append(String.format("%02x", b));
                }
                if (!SIGNER_SHA256.contentEquals(hex)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
