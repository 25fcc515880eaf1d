package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel of the app's own notifications (API 26+): its id is also its name. High importance, since those
 * notifications use heads-up views.
 */
public final class NotificationChannelFactory {
    public static NotificationChannel create(String id) {
        return new NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH);
    }
}
