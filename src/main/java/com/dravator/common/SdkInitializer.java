/*
 * Runs at app start through androidx.startup: create touches AppUncaughtExceptionHandler, starts
 * InitTask on a new background thread and returns the context without waiting for that thread.
 */
package com.dravator.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.dravator.app.base.exception.AppUncaughtExceptionHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.InitTask;

public class SdkInitializer implements Initializer<Context> {
    @NonNull
    @Override
    public final Context create(@NonNull Context context) {
        // the app-wide handler is installed once, before anything else starts
        AppUncaughtExceptionHandler.getInstance();
        new Thread(new InitTask(context, 1)).start();
        return context;
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    @NonNull
    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
//        依赖的服务,并且这些服务已经初始化
        return new ArrayList<>();
    }
}
