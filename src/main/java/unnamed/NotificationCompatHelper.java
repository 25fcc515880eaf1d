/*
 * Static one-line wrappers that set an attestation challenge on a key-spec builder and a custom
 * content view on a notification builder.
 */
package unnamed;

import android.app.Notification;
import android.security.keystore.KeyGenParameterSpec;
import android.widget.RemoteViews;

public final class NotificationCompatHelper {

    public static void applyAttestationChallenge(KeyGenParameterSpec.Builder builder, byte[] attestationChallenge) {
        builder.setAttestationChallenge(attestationChallenge);
    }

    public static void applyCustomContentView(Notification.Builder builder, RemoteViews remoteViews) {
        builder.setCustomContentView(remoteViews);
    }
}
