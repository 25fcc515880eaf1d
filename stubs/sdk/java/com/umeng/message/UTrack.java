// Stand-in for Umeng push (com.umeng.umsdk:push): message statistics, written to the log instead of sent.
package com.umeng.message;

import android.app.Notification;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public void trackMsgShow(UMessage msg, Notification notification) {
        Log.i("UTrack", "show " + msg.msg_id);
    }
}
