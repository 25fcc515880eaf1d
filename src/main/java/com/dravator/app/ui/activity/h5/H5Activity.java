/*
 * Shows a web page inside a layout container, with the title and address read from the TITLE and
 * URL intent extras. onCreate configures a WebViewHelper through its Config and Builder, prepares
 * it and creates the agent that loads the address. That agent then also decides whether the system
 * back press is consumed.
 */
package com.dravator.app.ui.activity.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;

import unnamed.JsBridge;
import unnamed.StatusBarHelper;
import unnamed.CustomWebClient;
import unnamed.WebViewHelper;

public class H5Activity extends AppBaseActivity implements View.OnClickListener {
    /**
     * Keys callers must put in the starting Intent; a missing extra yields null for the title or
     * the address.
     */
    public final static String TITLE = "_TITLE";
    public final static String URL = "_URL";


    private TextView _TextViewTitle;
    private ImageView _ImageViewBack;
    private LinearLayout _LinearLayoutWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public boolean fullScreen() {
        return false;
    }

    private WebViewHelper agentWeb;


    @Override
    public void setStatusBar() {
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.main_1));
    }

    @Override
    public void onBackPressed() {
        // When handleBackPressed returns false the activity closes normally; otherwise the web
        // helper has already handled the press.
        if (!agentWeb.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _LinearLayoutWebView = findViewById(R.id._LinearLayoutWebView);
        _TextViewTitle = findViewById(R.id._TextViewTitle);
        _ImageViewBack = findViewById(R.id._ImageViewBack);

        _ImageViewBack.setOnClickListener(this);

        Intent intent = getIntent();
        String title = intent.getStringExtra(TITLE);
        String _Url = intent.getStringExtra(URL);

        _TextViewTitle.setText(title);

        WebViewHelper.Config config = WebViewHelper.with(this);
        config.layout = _LinearLayoutWebView;
        // -1 is MATCH_PARENT, so the web view fills the container in both directions.
        config.layoutParams = new LinearLayout.LayoutParams(-1, -1);
        config.enableIndicator = true;

        WebViewHelper.Builder builder = new WebViewHelper.Builder();
        builder.config = config;

        JsBridge jsBridge = new JsBridge();

        // builder.config is the same object assigned above, so these settings extend the first
        // config before build.
        config = builder.config;
        config.jsInterface = jsBridge;
        config.webClient = new CustomWebClient();
        config.securityType = WebViewHelper.SecurityType.STRICT_CHECK;
        config.enableTimer = true;

        WebViewHelper.Prepared prepared = builder.build();
        prepared.ready();
        // build and ready run before createAgent, which receives the address taken from the
        // intent.
        agentWeb = prepared.createAgent(_Url);
    }

    @Override
    public void onClick(View v) {
        // The on-screen back image closes the activity directly, unlike the system back press,
        // which goes to the web helper first.
        if (v.getId() == R.id._ImageViewBack) {
            finish();
        }
    }


}
