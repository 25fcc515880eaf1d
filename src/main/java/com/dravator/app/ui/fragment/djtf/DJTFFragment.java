/*
 * Shows one fixed web page in a WebView that WebViewHelper builds inside a full-size LinearLayout,
 * and ties that WebView to the fragment's lifecycle. initView fills one Builder, wraps it in a
 * Creator, adds an alert-handling chrome client and a plain web client, then readies the Agent and
 * loads the page, keeping the result in agentWeb. onPause, onResume and onDestroy reach the
 * WebView through agentWeb, so they need initView to have run first.
 */
package com.dravator.app.ui.fragment.djtf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseFragment;

import unnamed.CustomChromeClient;
import unnamed.CustomWebClient;
import unnamed.WebViewHelper;

public class DJTFFragment extends AppBaseFragment {

  private LinearLayout _LinearLayoutWebView;

  private WebViewHelper agentWeb;

  private static final String URL =
      "https://static.example/html/game/index.html";

  public static DJTFFragment newInstance() {
    Bundle arg = new Bundle();
    DJTFFragment fragment = new DJTFFragment();
    fragment.setArguments(arg);

    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_djtf;
  }

  @Override
  public void initView() {
    _LinearLayoutWebView = (LinearLayout) findViewById(R.id._LinearLayoutWebView);

    FragmentActivity activity = getActivity();
    if (activity == null) {
      // Building the WebView needs the host activity, so a fragment with no activity fails here.
      throw new NullPointerException("activity can not be null .");
    }
    WebViewHelper.Builder builder = new WebViewHelper.Builder();
    builder.enabled = true;
    builder.layoutParams = null;
    builder.checkMode = WebViewHelper.CheckMode.DEFAULT_CHECK;
    builder.securityEnabled = true;
    builder.activity = activity;
    builder.mode = 1;
    LinearLayout _LinearLayoutWebView2 = _LinearLayoutWebView;
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    builder.container = _LinearLayoutWebView2;
    builder.layoutParams = layoutParams;
    builder.enabled = true;
    WebViewHelper.Creator creator = new WebViewHelper.Creator();
    creator.builder = builder;
    CustomChromeClient webChromeClient =
        new CustomChromeClient() {

          @Override
          public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming the JsResult lets the page's alert() call return, and returning true
            // marks the alert as handled, so no dialog appears.
            result.confirm();
            return true;
          }
        };
    // builder2 is the same Builder object as builder, because the Creator holds the reference set
    // above. The assignments below therefore replace earlier ones, and checkMode ends as
    // STRICT_CHECK.
    WebViewHelper.Builder builder2 = creator.builder;
    builder2.chromeClient = webChromeClient;

    CustomWebClient webViewClient = new CustomWebClient() {};
    builder2.webViewClient = webViewClient;
    builder2.checkMode = WebViewHelper.CheckMode.STRICT_CHECK;
    builder2.securityEnabled = true;

    WebViewHelper.Agent agent = creator.create();
    agent.ready();
    agentWeb = agent.go(URL);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    WebView mWebView = agentWeb.webCreator.webView;
    if (mWebView != null) {
      // pauseTimers acts on every WebView in the process, so timers are resumed before this one is
      // torn down.
      mWebView.resumeTimers();
    }

    if (mWebView != null) {

      // Teardown runs only on the main thread; on any other thread the WebView is left as it is.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        return;
      }

      // The blank page replaces the current content and its scripts before loading is stopped.
      mWebView.loadUrl("about:blank");
      mWebView.stopLoading();

      if (mWebView.getHandler() != null) {
        mWebView.getHandler().removeCallbacksAndMessages(null);
      }

      mWebView.removeAllViews();

      ViewParent parent = mWebView.getParent();

      // destroy() is meant for a WebView that has left the view hierarchy, so it is detached
      // first.
      if (parent != null) {
        ((ViewGroup) parent).removeView(mWebView);
      }

      // The anonymous clients hold this fragment, so clearing them keeps late callbacks from
      // reaching it.
      mWebView.setWebChromeClient(null);
      mWebView.setWebViewClient(null);
      mWebView.setTag(null);
      mWebView.clearHistory();

      mWebView.destroy();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    WebView mWebView = agentWeb.webCreator.webView;
    if (mWebView != null) {
      // 暂停 JavaScript 执行
      mWebView.onPause();
      // 暂停布局、解析、 JavaScript 定时器
      mWebView.pauseTimers();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    WebView mWebView = agentWeb.webCreator.webView;
    if (mWebView != null) {
      // 恢复 JavaScript 执行
      mWebView.onResume();
      mWebView.resumeTimers();
      // 恢复布局、解析、 JavaScript 定时器
    }
  }
}
