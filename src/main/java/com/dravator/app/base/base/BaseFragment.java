/*
 * Fragment base that mirrors the activity base: onAttach builds loading, error and success dialogs
 * on the host activity and obtains the view model, and onCreateView inflates getLayoutId once into
 * the cached view field, wiring the loading, empty and load-failure panels. Because view is never
 * cleared, a recreated view reuses the same inflated tree and panel references. Each onCreateView
 * also reruns initView and reapplies a transparent, layout-fullscreen status bar on the host
 * window. Hint methods called off the main thread post through the host activity and return
 * silently when there is none.
 */
package com.dravator.app.base.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dravator.sdk.base.R;

import unnamed.StatusBarHelper;
import unnamed.StatusDialog;
import com.dravator.app.utils.AppThreadPoolUtils;

public class BaseFragment<VM extends BaseViewModel> extends Fragment {

    private static final String TAG = "BaseFragment::Java";

    private RelativeLayout _RelativeLayoutLoading;

    private RelativeLayout _RelativeLayoutEmpty;
    private RelativeLayout _RelativeLayoutLoadFailure;
    private TextView _TextViewLoadRefresh;

    protected VM viewModel;
    /**
     * Cached root, set on the first onCreateView and never cleared in this class, so later calls
     * return the same instance.
     */
    protected View view;

    private StatusDialog loading, error, success;

    protected String startSource, startTarget;
    /**
     * Set after the first onViewCreated so later view creations skip that block.
     */
    protected boolean isNavigationViewInit = false;

    /**
     * Searches the cached root and casts unchecked to whatever type the caller assigns; before
     * onCreateView has set view this throws a NullPointerException, and a wrong target type fails
     * with ClassCastException at the call site.
     */
    public <T> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    public VM initViewModel() {
        return null;
    }

    public int getLayoutId() {
        return 0;
    }

    public void initView() {

    }

    public void loadFailureRefresh() {

    }

    /**
     * Runs from onCreateView, where the host activity is expected to be non-null; sets status bar
     * color 0 (fully transparent ARGB), lets content draw under the status bar with a stable
     * layout, and passes mode 1 to StatusBarHelper.
     */
    private void setStatusBar() {
        Activity context = getActivity();
        int statusBarMode = StatusBarHelper.defaultFlag;
        int statusBarColor = 0;

        context.getWindow().setStatusBarColor(statusBarColor);

        View decorView = context.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        StatusBarHelper.setStatusBarMode(context, 1);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Dialogs are bound to getActivity() and use the translucent animation instead of the
        // activity base's dialog animation; the timeouts match the activity base.
        loading = new StatusDialog(getActivity());
        loading.setLayoutRes(R.layout.com_w_sdk_view_loading);
        loading.setTimeout(java.lang.Integer.MAX_VALUE);
        loading.setAnimStyle(android.R.style.Animation_Translucent);
        loading.setCancelable();
        loading.setModal();
        loading.setIcon(R.drawable.com_w_sdk_dialog_loading);
        loading.setTextColor(Color.parseColor("#ffffff"));
        loading.setMessage("加载中...");

        error = new StatusDialog(getActivity());
        error.setLayoutRes(R.layout.com_w_sdk_view_loading);
        error.setTimeout(2300);
        error.setAnimStyle(android.R.style.Animation_Translucent);
        error.setCancelable();
        error.setModal();
        error.setIcon(R.drawable.com_w_sdk_sdk_dialog_error);
        error.setTextColor(Color.parseColor("#ffffff"));
        error.setMessage("出错了");

        success = new StatusDialog(getActivity());
        success.setLayoutRes(R.layout.com_w_sdk_view_loading);
        success.setTimeout(2300);
        success.setAnimStyle(android.R.style.Animation_Translucent);
        success.setCancelable();
        success.setModal();
        success.setIcon(R.drawable.com_w_sdk_dialog_success);
        success.setTextColor(Color.parseColor("#ffffff"));
        success.setMessage("成功");

        // 请注意initViewModel方法在onAttach方法中执行
        super.onAttach(context);
        // viewModel is thus available in onCreateView and in every initView call.
        viewModel = initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens only once per fragment instance; on a recreated view the panel lookups
        // are skipped too, because the old references stay valid.
        if (null == view) {
            // Resource ids are positive, so the default 0 falls through to the Fragment default
            // view.
            if (getLayoutId() > 0) {
                view = inflater.inflate(getLayoutId(), container, false);

                try {
                    _RelativeLayoutLoading = view.findViewById(R.id._RelativeLayoutLoading);
                    _RelativeLayoutEmpty = view.findViewById(R.id._RelativeLayoutEmpty);
                    _RelativeLayoutLoadFailure = view.findViewById(R.id._RelativeLayoutLoadFailure);

                    _TextViewLoadRefresh = view.findViewById(R.id._TextViewLoadRefresh);
                    // The refresh button calls the overridable loadFailureRefresh, which is empty
                    // by default.
                    if (null != _TextViewLoadRefresh) {
                        _TextViewLoadRefresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadFailureRefresh();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                view = super.onCreateView(inflater, container, savedInstanceState);
            }
        }
        // initView runs on every onCreateView and, the first time, again from onViewCreated, so
        // overrides must tolerate being called more than once.
        initView();
        setStatusBar();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super.onViewCreated and the second initView happen only for the first view created by
        // this instance.
        if (!isNavigationViewInit) {
            super.onViewCreated(view, savedInstanceState);
            initView();
            isNavigationViewInit = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void hideLoadingHint() {
        // The post goes through getActivity() and is skipped when this is called off the UI
        // thread after the fragment has been detached.
        if (!"main".equalsIgnoreCase(Thread.currentThread().getName())) {
            final Activity activity = getActivity();
            if (null == activity) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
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
     * Hides only the three panels this fragment tracks; there is no status background or
     * no-network panel here.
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
    }

    public void showEmptyPage() {
        hideAllStatus();
        if (null != _RelativeLayoutEmpty) {
            _RelativeLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like hideLoadingHint, and drops the call while the error dialog is already showing.
     */
    public void showErrorHint(final String text) {
        AppThreadPoolUtils.getInstance();
        if (!"main".equalsIgnoreCase(Thread.currentThread().getName())) {
            final Activity activity = getActivity();
            if (null == activity) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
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
     * Never posts to the UI thread, so callers must already be on it.
     */
    public void showLoadingHint() {
        if (null != loading && !loading.showing) {
            loading.show();
        }
    }

    /**
     * Shows only the loading panel, without the status background the activity base adds.
     */
    public void showLoadingPage() {
        hideAllStatus();
        if (null != _RelativeLayoutLoading) {
            _RelativeLayoutLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds and shows a new AlertDialog on every call with no check for one already visible, so
     * repeated calls stack dialogs.
     */
    public void showMessage(String message) {
        AppThreadPoolUtils.getInstance();
        if (!"main".equalsIgnoreCase(Thread.currentThread().getName())) {
            final Activity activity = getActivity();
            if (null == activity) {
                return;
            }
            activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .create()
                    .show());
        } else {
            new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .create()
                    .show();
        }
    }

    /**
     * Same thread rule and duplicate check as showErrorHint, using the success dialog.
     */
    public void showSuccessHint(final String text) {
        AppThreadPoolUtils.getInstance();
        if (!"main".equalsIgnoreCase(Thread.currentThread().getName())) {
            final Activity activity = getActivity();
            if (null == activity) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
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
