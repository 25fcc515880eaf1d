package com.dravator.app.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravator.app.utils.APPLOG;

/**
 * Opened by a tap on a notification that MyMessageService posted (the raw message in the "body" extra): brings
 * the app up through its launcher intent, so a running app comes back as it was and a closed one starts.
 */
public class MyNotificationClickActivity extends Activity {

    private static final String TAG = "MyNotificationClickActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APPLOG.log(TAG, String.valueOf(getIntent().getStringExtra("body")));
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(launch);
        }
        finish();
    }
}
