/*
 * Activity that receives the intent of a tapped push notification, both on first launch and on
 * relaunch, and forwards each intent to the same UmengNotifyClick helper, which reports the
 * message that is logged here.
 */
package com.dravator.app.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

public class MfrMessageActivity extends Activity {

    private static final String TAG = "MfrMessageActivity";
    /**
     * There is one helper per activity instance, so intents from onCreate and onNewIntent go
     * through the same object.
     */
    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {

        @Override
        public void onMessage(UMessage msg) {
            Log.d(TAG, "msg: " + msg.getRaw().toString());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNotificationClick.onCreate(this, getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mNotificationClick.onNewIntent(intent);
    }
}
