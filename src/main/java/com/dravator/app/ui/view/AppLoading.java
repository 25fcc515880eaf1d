package com.dravator.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.app.R;

/**
 * A modal spinner with a message, shown while the app waits (e.g. for an ad to load); back does
 * not close it, its owner does.
 */
public class AppLoading extends Dialog {

    public AppLoading(@NonNull Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_app_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id._TextViewLoadingText)).setText(message);
    }
}
