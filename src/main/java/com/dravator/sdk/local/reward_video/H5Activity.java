/*
 * Shows a web page whose header text and URL come from the _TITLE and _URL intent extras. onCreate
 * fills a web view into the layout's container through WebViewHelper with JavaScript enabled, its
 * own clients and strict security mode. It then builds a session, initializes it and loads the
 * URL, and keeps the returned helper for back navigation. The system back key walks web history
 * before closing the screen, while the header's back icon closes it at once.
 */
package com.dravator.sdk.local.reward_video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.app.base.base.BaseAppCompatActivity;

import unnamed.StatusBarHelper;
import unnamed.WebViewHelper;
import unnamed.CustomWebClient;
import unnamed.CustomChromeClient;

public class H5Activity extends BaseAppCompatActivity implements View.OnClickListener {
    public LinearLayout webContainer;
    public WebViewHelper webHelper;
    public TextView titleView;

    @Override
    public boolean fullScreen() {
        // Returning false keeps this page out of full-screen mode.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.w_sdk_lrv_activity_h5;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webContainer = findViewById(R.id._LinearLayoutWebView);
        titleView = findViewById(R.id._TextViewTitle);
        findViewById(R.id._ImageViewBack).setOnClickListener(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("_TITLE");
        String url = intent.getStringExtra("_URL");
        titleView.setText(title);

        WebViewHelper.Options options = WebViewHelper.createOptions(this);
        options.container = webContainer;
        options.params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        options.enabled = true;
        WebViewHelper.Builder builder = new WebViewHelper.Builder();
        builder.options = options;
        // builder.options is the same object set up above, so these settings add to the container
        // and layout choices.
        builder.options.client = new CustomWebClient();
        builder.options.chromeClient = new CustomChromeClient();
        builder.options.securityMode = WebViewHelper.SecurityMode.STRICT_CHECK;
        builder.options.javaScriptEnabled = true;
        WebViewHelper.Session session = builder.build();
        session.init();
        webHelper = session.load(url);
    }

    @Override
    public void onBackPressed() {
        // goBack returning false means no web history is left, so the activity closes normally.
        if (!webHelper.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The header's back icon closes the page at once, skipping any web history.
        if (v.getId() == R.id._ImageViewBack) {
            finish();
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.main_2));
    }

}
