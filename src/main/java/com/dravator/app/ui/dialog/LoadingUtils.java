/*
 * Keeps one app-wide loading dialog behind a lazily created singleton. show creates an AppLoading
 * with a loading message unless one is already showing, and dismiss closes it from any thread,
 * posting to the main thread when called from elsewhere.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dravator.app.ui.view.AppLoading;
import com.dravator.app.utils.AppThreadPoolUtils;

public class LoadingUtils {

    /**
     * Created on the first get; the synchronized getter makes concurrent first calls share one
     * instance.
     */
    private static LoadingUtils instancce;
    private Dialog dialog;

    public static synchronized LoadingUtils get(){
        if (instancce == null){
            instancce = new LoadingUtils();
        }
        return instancce;
    }

    public void dismiss(){
        if (dialog != null && dialog.isShowing()){
            // Relies on the Android main thread being named "main"; callers on any other thread
            // hand the dismiss to the main thread.
            if ("main".equals(Thread.currentThread().getName())){
                dialog.dismiss();
            }else{
                AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }

        }
    }

    public void show(Context context){
        try {
            // A show while a dialog is already showing is ignored, so callers can ask for loading
            // repeatedly.
            if (dialog != null && dialog.isShowing()){
                return;
            }
            dialog = new AppLoading(context, "资源加载中...");
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
