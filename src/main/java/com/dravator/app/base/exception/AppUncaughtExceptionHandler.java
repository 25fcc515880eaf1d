/*
 * Installs a process-wide handler for uncaught exceptions that logs the error and its stack trace,
 * then hands it to whatever default handler was registered before. The singleton is created
 * lazily, and creating it registers it.
 */
package com.dravator.app.base.exception;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

@SuppressLint("LongLogTag")
public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "AppUncaughtExceptionHandler::Java";

    private static AppUncaughtExceptionHandler instance;

    private final Thread.UncaughtExceptionHandler defaultHandler;

    public static synchronized AppUncaughtExceptionHandler getInstance() {
        if (instance == null) {
            instance = new AppUncaughtExceptionHandler();
        }
        return instance;
    }

    private AppUncaughtExceptionHandler() {
        // The previous default must be captured before init() replaces it. Otherwise
        // defaultHandler would point back to this instance and delegation would recurse. Calling
        // init() again only re-registers, since the captured handler stays the same.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.init();
    }

    public void init() {
        Thread.setDefaultUncaughtExceptionHandler(this::uncaughtException);
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        Log.e(TAG, "uncaughtException : " + e.getMessage());
        e.printStackTrace();
        // When no default handler existed before, the exception is only logged and the method
        // returns.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
