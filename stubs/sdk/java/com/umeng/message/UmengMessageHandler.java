// Stand-in for Umeng push (com.umeng.umsdk:push): the dismiss intent of a notification it shows.
package com.umeng.message;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        // Nothing receives it here: dismissal statistics would go to Umeng.
        Intent intent = new Intent("com.umeng.message.DISMISS").setPackage(context.getPackageName())
                .putExtra("msg_id", msg.msg_id);
        return PendingIntent.getBroadcast(context, msg.msg_id.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
