// Stand-in for Umeng push (com.umeng.umsdk:push): click handling for messages that arrive through a phone maker's
// channel; the launch intent carries the message JSON in its "body" extra.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public abstract class UmengNotifyClick {

    public abstract void onMessage(UMessage msg);

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null) return;
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (Exception e) {
            Log.w("UmengNotifyClick", "bad message", e);
        }
    }
}
