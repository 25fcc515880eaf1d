package com.dravator.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A push message becomes a notification; tapping it brings up the app through its launcher activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationTest {
    @Test
    public void pushMessageNotifiesAndClickOpensApp() {
        String body = "{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"Skins\",\"text\":\"New skins\",\"ticker\":\"t\"}}";
        Robolectric.buildService(MyMessageService.class, new Intent().putExtra("body", body)).create().startCommand(0, 1);
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("New skins", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A device refuses to post a notification without a small icon.
        assertNotNull(n.getSmallIcon());

        Intent click = shadowOf(n.contentIntent).getSavedIntent();
        MyNotificationClickActivity a = Robolectric.buildActivity(MyNotificationClickActivity.class, click).create().get();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals("com.prironia.pflbs.app.activity.splash.SplashActivity", opened.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
