package unnamed;

import android.app.Notification;
import android.content.Context;

/**
 * Notification.Builder on a channel (API 26+), kept apart so older levels never load the call.
 */
public final class NotificationHelper {
    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
