package com.dravator.app.ui.dialog;

import android.content.Context;

import unnamed.ErrorException;

/**
 * The error dialog with retry and exit; it is RuntimeExceptionDialog with retry shown.
 */
public class ExceptionDialog {
    private static final ExceptionDialog instance = new ExceptionDialog();

    public static ExceptionDialog get() {
        return instance;
    }

    public void show(Context context, ErrorException exception, Listener listener) {
        RuntimeExceptionDialog.show(context, exception, listener, true);
    }

    public interface Listener {
        void onRetry();

        void onExit();
    }
}
