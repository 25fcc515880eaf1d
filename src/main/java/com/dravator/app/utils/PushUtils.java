/*
 * Posts a notification that uses one custom RemoteViews layout for its collapsed, expanded and
 * heads-up views; tapping it opens MainActivity. On API 26 and later it first registers a channel
 * whose id is the package name, the same id given to the builder.
 */
package com.dravator.app.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dravator.app.R;
import com.dravator.app.ui.activity.main.MainActivity;

import unnamed.NotificationChannelFactory;
import unnamed.NotificationChannelSetup;

public class PushUtils {

    private static final String TAG = "PushUtils";

    @SuppressLint("WrongConstant")
    public static void notification(Context context, String title, String content) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // 点击通知后打开的页面
        Intent intentClick = new Intent(context, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity, bringing it to the top
        // of its task instead of stacking a new one.
        intentClick.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Apps targeting Android 12 or later must pass either FLAG_IMMUTABLE or FLAG_MUTABLE when
        // creating a PendingIntent.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intentClick,
                PendingIntent.FLAG_IMMUTABLE);

        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_nofitication_1);


        // 自定义图标点击后打开的页面
        Intent openApp = new Intent(context, MainActivity.class);
        openApp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The two intents are equal as Intent filters, so the different request codes (0 and
        // 88888) keep them as two separate PendingIntents instead of one shared record.
        PendingIntent openAppPending = PendingIntent.getActivity(context, 88888, openApp, PendingIntent.FLAG_IMMUTABLE);
        mRemoteViews.setOnClickPendingIntent(R.id._ImageViewIcon, openAppPending);

        mBuilder.setCustomContentView(mRemoteViews)
                .setCustomBigContentView(mRemoteViews)
                .setCustomHeadsUpContentView(mRemoteViews)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pending)
                .setNumber(1)
                .setTicker(":")
                .setWhen(System.currentTimeMillis())//设置通知时间
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);

        // Channels exist only from API 26; NotificationChannelSetup.setup() runs before the
        // factory builds the channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannelSetup.setup();
            NotificationChannel notificationChannel = NotificationChannelFactory.create(context.getPackageName());
            mNotificationManager.createNotificationChannel(notificationChannel);

        }
        // This id must match the id of the channel created above, or the notification is not shown
        // on API 26 and later.
        mBuilder.setChannelId(context.getPackageName());
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.icon = R.mipmap.ic_launcher;
        // The fixed id 1 means each call replaces the previous notification instead of adding
        // another; FLAG_AUTO_CANCEL removes it when tapped.
        mNotificationManager.notify(1, notification);
    }
}
