// Stand-in for Umeng push (com.umeng.umsdk:push; Maven Central serves only 6.0.1, which lacks this API and needs
// native libraries). Registration answers with a device token made at run time; messages reach the app's
// UmengMessageService by an ordinary service start with the payload JSON in the "body" extra.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;
    private final Context context;
    private Class<?> serviceClass;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        // The token is the install's Umeng id: one per install, like a real device token.
        String token = UMConfigure.getUMIDString(context);
        Log.i(TAG, "register token=" + token);
        if (callback != null) callback.onSuccess(token);
    }

    public void setPushIntentServiceClass(Class cls) {
        serviceClass = cls;
        Log.i(TAG, "message service " + cls);
    }

    public void onAppStart() {
        Log.d(TAG, "onAppStart");
    }
}
