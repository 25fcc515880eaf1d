/*
 * Receives push payloads as a JSON string in the intent's body extra, rebuilds a UMessage and
 * routes it by display type. Notification messages are posted as a local notification. Tapping it
 * opens MyNotificationClickActivity with the raw payload, and dismissing it uses the SDK's dismiss
 * intent. Each display is then reported through UTrack. Custom messages go to handleCustomMessage.
 */
package com.dravator.app.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengMessageService;
import com.umeng.message.common.UPushNotificationChannel;
import com.umeng.message.entity.UMessage;
import com.dravator.app.utils.APPLOG;

import org.json.JSONObject;

import unnamed.NotificationHelper;
import unnamed.StringFormatter;

public class MyMessageService extends UmengMessageService {

    private static final String TAG = "MyMessageService";

    private void handleCustomMessage(UMessage msg) {}

    /**
     * Builds and posts the notification, then reports that it was displayed. The two
     * PendingIntents are set on the built Notification, not on the builder.
     */
    private void handleNotificationMessage(UMessage msg) {

        APPLOG.log(TAG, msg.getRaw().toString());

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder = null;
        // From API 26 a notification needs a channel id, so the SDK's default channel supplies it;
        // older versions use the constructor without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 从 SDK26 起通知需要 channelId，这里使用友盟的默认 channel
            NotificationChannel channel = UPushNotificationChannel.getDefaultMode(MyMessageService.this);
            StringFormatter.init();
            builder = NotificationHelper.createBuilder(this, channel.getId());
        } else {
            builder = new Notification.Builder(this);
        }
        // setAutoCancel removes the notification from the shade once it is tapped.
        builder.setSmallIcon(getApplicationInfo().icon).setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.ticker).setWhen(System.currentTimeMillis()).setAutoCancel(true);

        Notification notification = builder.getNotification();

        PendingIntent contentIntent = getClickPendingIntent(this, msg);
        PendingIntent deleteIntent = getDismissPendingIntent(this, msg);

        notification.deleteIntent = deleteIntent;
        notification.contentIntent = contentIntent;

        // The id is the device uptime in milliseconds cast to int. Each post therefore usually
        // gets a new id and does not replace an earlier notification, although two posts in the
        // same millisecond would share one id.
        nm.notify((int) SystemClock.elapsedRealtime(), notification);

        UTrack.getInstance().trackMsgShow(msg, notification);
    }

    // 获取点击通知栏的pendingIntent
    public PendingIntent getClickPendingIntent(Context context, UMessage message) {
        // The whole raw payload travels in the body extra for the click activity to parse.
        // NEW_TASK is set because the activity is started from a notification rather than from
        // inside an existing task.
        Intent clickIntent =
                new Intent(context, MyNotificationClickActivity.class);
        clickIntent.setPackage(context.getPackageName());
        clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        clickIntent.putExtra("body", message.getRaw().toString());

        int flag = PendingIntent.FLAG_CANCEL_CURRENT;
        // FLAG_IMMUTABLE only exists from API 23, so it is added only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code is the wall-clock milliseconds cast to int, which keeps the low 32
        // bits. Each notification therefore usually gets its own PendingIntent instead of
        // replacing another's through FLAG_CANCEL_CURRENT.
        PendingIntent pending = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), clickIntent, flag);
        return pending;
    }

    public PendingIntent getDismissPendingIntent(Context context, UMessage message) {
        // Gets the SDK's dismiss intent from a freshly created UmengMessageHandler.
        return new UmengMessageHandler().getDismissPendingIntent(context, message);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            // A missing or malformed body makes parsing throw, and the catch below prints the
            // trace so that nothing is shown. Display types other than notification and custom are
            // ignored.
            String message = intent.getStringExtra("body");
            JSONObject body = new JSONObject(message);
            UMessage msg = new UMessage(body);

            if ("notification".equals(msg.display_type))  {
                handleNotificationMessage(msg);
            } else if ("custom".equals(msg.display_type)) {
                handleCustomMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
