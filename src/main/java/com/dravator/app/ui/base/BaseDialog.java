/*
 * Dialog base that ties a dialog's lifetime to ads. When built with a class, showing it loads a
 * GroMore native ad into the dialog's _RelativeLayoutAd container through WGameSdk. Dismissing it
 * asks the MainActivity instance to show an interstitial. Only the first constructor records the
 * class and context; with the other constructors show skips the native ad, but dismiss still
 * requests the interstitial. Exceptions in show, dismiss and showAd are caught so an ad failure
 * does not reach the caller.
 */
package com.dravator.app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.app.R;
import com.dravator.app.sdk.WFlowAdUnitIdUtils;
import com.dravator.app.sdk.WGameSdk;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.utils.APPLOG;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

public class BaseDialog extends Dialog {

    private static final String TAG = "BaseDialog";
    private RelativeLayout _RelativeLayoutAd;

    private void fullScreenImmersive(View view) {
        // Hides the status and navigation bars with sticky immersive mode, so the bars return only
        // briefly after a swipe. The layout flags keep content laid out as though the bars were
        // hidden, so it does not shift when they appear.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();

            // Runs for every constructor, even when _class is null, because the activity's showAd
            // does not use the class.
            showAd(_class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            // The native ad is requested only after the dialog is on screen.
            super.show();
            APPLOG.log(TAG, "show");
            if (_class != null) {
                APPLOG.log(TAG, _class.getCanonicalName());
                // Null if the dialog's layout has no container with this id.
                _RelativeLayoutAd = findViewById(R.id._RelativeLayoutAd);
                WGameSdk.get().enter(_context, _class, _RelativeLayoutAd, WFlowAdUnitIdUtils.get().getAdUnitId(AdPlatform.GROMORE, AdType.NATIVE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Class _class;
    private Context _context;

    public BaseDialog(Class _class, @NonNull Context context, int themeResId) {
        super(context, themeResId);
        this._class = _class;
        this._context = context;

    }

    public BaseDialog(@NonNull Context context) {
        super(context);

    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {

        super(context, cancelable, cancelListener);


    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public void showAd(Class currentClass) {
        try {
            // The ad host is the MainActivity singleton, not the dialog's own context; if there is
            // none, no interstitial is shown and errors are dropped.
            AppBaseActivity mainActivity = MainActivity.getInstance();

            if (mainActivity != null) {
                mainActivity.showAd(currentClass);
            }
        } catch (Exception e) {
        }

    }
}
