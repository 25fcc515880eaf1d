/*
 * Generic activity base that sets up its window, three status dialogs and optional in-layout
 * status panels in onCreate, then lets subclasses drive them. onCreate reads the overridable hooks
 * initViewModel, transparent, fullScreen, then getLayoutView or getLayoutId, in that order.
 * Afterwards the page methods switch between loading, empty, load-failure and no-network panels,
 * each first calling hideAllStatus so only the requested panel (plus the status background for
 * loading) stays visible. The hint methods show or dismiss the loading, error and success dialogs.
 * Every panel and dialog access is null-checked, so a layout without these views still works.
 */
package com.dravator.app.base.base;

import android.app.Activity;
import android.app.ActivityOptions;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dravator.sdk.base.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.ResumeTracker;
import unnamed.NetworkUtil2;
import unnamed.StatusDialog;

public class BaseAppCompatActivity<VM extends BaseViewModel> extends AppCompatActivity {

    private static final String TAG = "BaseAppCompatActivity";

    /**
     * Status panels found by fixed ids during onCreate; each stays null when the layout lacks it
     * or when getLayoutView supplied the content.
     */
    private RelativeLayout _RelativeLayoutLoading;
    private RelativeLayout _RelativeLayoutEmpty;
    private RelativeLayout _RelativeLayoutLoadFailure;
    /**
     * Looked up by name through getResources().getIdentifier in the app's own package instead of a
     * fixed R.id, and shown only together with the loading panel.
     */
    private RelativeLayout _RelativeLayoutStatusBackground;
    private RelativeLayout _RelativeLayoutNotNetwork;
    private TextView _TextViewLoadRefresh;
    private TextView _TextViewNotNetworkRetry;

    /**
     * Set from initViewModel at the start of onCreate; null unless a subclass overrides that hook.
     */
    protected VM viewModel;

    /**
     * Created in every onCreate before the content view is set, so the hint methods can be used
     * from initView onwards.
     */
    private StatusDialog loading, error, success;

    public VM initViewModel() {
        return null;
    }

    /**
     * A return of 0 means no layout resource; onCreate then sets no content view and skips
     * setStatusBar and initView.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * A non-null view wins over getLayoutId and skips the status-panel lookups entirely.
     */
    public View getLayoutView() {
        return null;
    }

    /**
     * Called only on the getLayoutId path, right after setContentView and setStatusBar.
     */
    public void initView() {

    }

    /**
     * Clears the window background, then uses reflection on Activity's non-public
     * getActivityOptions, its nested class whose simple name contains
     * TranslucentConversionListener, and convertToTranslucent to turn the window translucent at
     * runtime.
     */
    public void setTransparent() {
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().getDecorView().setBackground(null);
            Method convertToTranslucent = Activity.class.getDeclaredMethod("getActivityOptions");
            convertToTranslucent.setAccessible(true);
            // The options returned here are handed back to convertToTranslucent below together
            // with a null listener.
            Object options = convertToTranslucent.invoke(this);
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // Scans every nested class; if several match, the last one wins.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertFromTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertFromTranslucent.setAccessible(true);
            convertFromTranslucent.invoke(this, null, options);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void setStatusBar() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any window setup, so viewModel is ready when initView is called later in
        // this method.
        viewModel = initViewModel();

        if (transparent()) {
            setTransparent();
        }

        // Both the cutout field and the sticky-immersive flag are read by reflection; the first
        // lookup that throws ends the block silently, so a missing cutout field also skips the
        // system UI flags.
        if (fullScreen()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            try {
                Class<?> layoutParams = lp.getClass();
                Field layoutInDisplayCutoutMode = layoutParams.getField("layoutInDisplayCutoutMode");
                // Writes the cutout mode into the attribute object returned by getAttributes,
                // reading the constant's value statically with getInt(null).
                layoutInDisplayCutoutMode.setInt(lp, layoutParams.getDeclaredField("LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES").getInt(null));
                View decorView = getWindow().getDecorView();
                // Combines layout-stable, hide-navigation and fullscreen layout and visibility
                // flags with sticky immersive mode, hiding both system bars.
                int systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.class.getDeclaredField("SYSTEM_UI_FLAG_IMMERSIVE_STICKY").getInt(null);
                decorView.setSystemUiVisibility(systemUiFlags);
            } catch (Exception e) {

            }
        }

        // The three dialogs share one layout, animation and white text and differ in icon, message
        // and timeout: loading gets Integer.MAX_VALUE, error and success get 2300.
        loading = new StatusDialog(this);
        loading.setLayoutRes(R.layout.com_w_sdk_view_loading);
        loading.setTimeout(java.lang.Integer.MAX_VALUE);
        loading.setAnimStyle(android.R.style.Animation_Dialog);
        loading.setCancelable();
        loading.setModal();
        loading.setIcon(R.drawable.com_w_sdk_dialog_loading);
        loading.setTextColor(Color.parseColor("#ffffff"));
        loading.setMessage("加载中...");

        error = new StatusDialog(this);
        error.setLayoutRes(R.layout.com_w_sdk_view_loading);
        error.setTimeout(2300);
        error.setAnimStyle(android.R.style.Animation_Dialog);
        error.setCancelable();
        error.setModal();
        error.setIcon(R.drawable.com_w_sdk_sdk_dialog_error);
        error.setTextColor(Color.parseColor("#ffffff"));
        error.setMessage("出错了");

        success = new StatusDialog(this);
        success.setLayoutRes(R.layout.com_w_sdk_view_loading);
        success.setTimeout(2300);
        success.setAnimStyle(android.R.style.Animation_Dialog);
        success.setCancelable();
        success.setModal();
        success.setIcon(R.drawable.com_w_sdk_dialog_success);
        success.setTextColor(Color.parseColor("#ffffff"));
        success.setMessage("成功");

        // In the getLayoutView branch no status panels are looked up, so every page show or hide
        // method becomes a no-op.
        View view = getLayoutView();
        if (null != view) {
            setContentView(view);
        } else {
            // With layoutId 0 the lookups below still run, but against a window with no content
            // set.
            int layoutId = getLayoutId();
            if (layoutId != 0) {
                setContentView(layoutId);
                setStatusBar();
                initView();
            }

            // A lookup that throws is printed and stops the remaining lookups, leaving those
            // fields null.
            try {
                _RelativeLayoutLoading = findViewById(R.id._RelativeLayoutLoading);
                if (null != _RelativeLayoutLoading) {
                    _RelativeLayoutLoading.setVisibility(View.GONE);
                }

                _RelativeLayoutEmpty = findViewById(R.id._RelativeLayoutEmpty);
                if (null != _RelativeLayoutEmpty) {
                    _RelativeLayoutEmpty.setVisibility(View.GONE);
                }

                _RelativeLayoutLoadFailure = findViewById(R.id._RelativeLayoutLoadFailure);
                if (null != _RelativeLayoutLoadFailure) {
                    _RelativeLayoutLoadFailure.setVisibility(View.GONE);
                }

                _TextViewLoadRefresh = findViewById(R.id._TextViewLoadRefresh);
                _RelativeLayoutStatusBackground = findViewById(getResources().getIdentifier("_RelativeLayoutStatusBackground","id", getPackageName()));

                // The refresh and retry buttons are wired only if present in the layout.
                if (null != _TextViewLoadRefresh) {
                    _TextViewLoadRefresh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadFailureRefresh();
                        }
                    });
                }

                _RelativeLayoutNotNetwork = findViewById(R.id._RelativeLayoutNotNetwork);
                if (null != _RelativeLayoutNotNetwork) {
                    _RelativeLayoutNotNetwork.setVisibility(View.GONE);
                }

                _TextViewNotNetworkRetry = findViewById(R.id._TextViewNotNetworkRetry);
                if (null != _TextViewNotNetworkRetry) {
                    _TextViewNotNetworkRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            notNetworkRetry();
                        }
                    });
                }

                // Also hides the status background, which the individual steps above left
                // untouched.
                hideAllStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadFailureRefresh() {

    }

    /**
     * If the network is back, clears all panels at once; otherwise shows the loading page, waits
     * 2000 ms on a new thread, then re-checks on the UI thread and ends with either no panel or
     * the no-network panel.
     */
    public void notNetworkRetry() {
        if (NetworkUtil2.isNetworkAvailable()) {
            hideAllStatus();
        } else {
            showLoadingPage();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The sleep runs on the worker thread so the UI thread keeps drawing the
                        // loading page; an interruption lands in the empty catch and leaves the
                        // loading page up.
                        Thread.sleep(2000);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkUtil2.isNetworkAvailable()) {
                                    hideAllStatus();
                                } else {
                                    showNotNetwork();
                                }
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            }).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports every resume of this activity to ResumeTracker after the superclass call.
        ResumeTracker.trackResume(this);
    }

    /**
     * Defaults are not transparent and full screen; subclasses override these two to change the
     * window setup in onCreate.
     */
    public boolean transparent() {
        return false;
    }

    public boolean fullScreen() {
        return true;
    }

    /**
     * A thread counts as the UI thread when its name equals main ignoring case; from any other
     * thread the dismiss is posted with runOnUiThread. Only a showing dialog is dismissed, so
     * extra calls do nothing.
     */
    public void hideLoadingHint() {
        if (!"main".equalsIgnoreCase(Thread.currentThread().getName())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != loading && loading.showing) {
                        loading.dismiss();
                    }
                }
            });
        } else {
            if (null != loading && loading.showing) {
                loading.dismiss();
            }
        }
    }

    /**
     * Sets every known panel, including the status background, to GONE; null fields are skipped.
     */
    public void hideAllStatus() {
        if (null != _RelativeLayoutLoading) {
            _RelativeLayoutLoading.setVisibility(View.GONE);
        }

        if (null != _RelativeLayoutEmpty) {
            _RelativeLayoutEmpty.setVisibility(View.GONE);
        }

        if (null != _RelativeLayoutLoadFailure) {
            _RelativeLayoutLoadFailure.setVisibility(View.GONE);
        }

        if (null != _RelativeLayoutStatusBackground) {
            _RelativeLayoutStatusBackground.setVisibility(View.GONE);
        }

        if (null != _RelativeLayoutNotNetwork) {
            _RelativeLayoutNotNetwork.setVisibility(View.GONE);
        }
    }

    public void showEmptyPage() {
        hideAllStatus();
        if (null != _RelativeLayoutEmpty) {
            _RelativeLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same thread rule as hideLoadingHint; if the error dialog is already showing, the
     * call is dropped and the new text is not applied.
     */
    public void showErrorHint(final String text) {
        if (!"main".equalsIgnoreCase(Thread.currentThread().getName())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != error && !error.showing) {
                        error.setMessage(text);
                        error.show();
                    }
                }
            });
        } else {
            if (null != error && !error.showing) {
                error.setMessage(text);
                error.show();
            }
        }
    }

    public void showErrorPage() {
        hideAllStatus();
        if (null != _RelativeLayoutLoadFailure) {
            _RelativeLayoutLoadFailure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the other hint methods it never switches threads, so callers must already be on the
     * UI thread.
     */
    public void showLoadingHint() {
        if (null != loading && !loading.showing) {
            loading.show();
        }
    }

    /**
     * The only page method that also shows the status background.
     */
    public void showLoadingPage() {
        hideAllStatus();
        if (null != _RelativeLayoutStatusBackground) {
            _RelativeLayoutStatusBackground.setVisibility(View.VISIBLE);
        }
        if (null != _RelativeLayoutLoading) {
            _RelativeLayoutLoading.setVisibility(View.VISIBLE);
        }
    }

    public void showNotNetwork() {
        hideAllStatus();
        if (null != _RelativeLayoutNotNetwork) {
            _RelativeLayoutNotNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the panel keeps its space in the layout, and leaves the
     * other panels as they are.
     */
    public void hideNotNetwork() {
        if (null != _RelativeLayoutNotNetwork) {
            _RelativeLayoutNotNetwork.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same pattern as showErrorHint: posts when off the main thread and ignores the call while the
     * success dialog is visible.
     */
    public void showSuccessHint(final String text) {
        if (!"main".equalsIgnoreCase(Thread.currentThread().getName())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != success && !success.showing) {
                        success.setMessage(text);
                        success.show();
                    }
                }
            });
        } else {
            if (null != success && !success.showing) {
                success.setMessage(text);
                success.show();
            }
        }
    }

}
