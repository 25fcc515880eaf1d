/*
 * Wraps ToastUtils so that an Exception from initialising it with the Application, or from showing
 * a toast, is printed instead of reaching the caller; init is meant to run before show.
 */
package com.dravator.app.utils;

import android.app.Application;

import unnamed.ToastUtils;

public class APPToast {
    public static void init(Application application) {
        try {
            ToastUtils.init(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void show(String text) {
        try {
            ToastUtils.show(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
