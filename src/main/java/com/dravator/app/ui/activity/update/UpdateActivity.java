/*
 * Presents an app update screen for a GCClientUpdate handed over through the static start method,
 * which stores the update and a Listener in static fields before launching the activity. On
 * resume, refresh fills in the version and description and shows one of three panels; a
 * FORCE_UPDATE category hides the cancel and close controls, shows an exit button and makes back
 * presses do nothing. Tapping update builds a CacheConfig from the update's URL, MD5 and a derived
 * APK name, validates it and hands it to the download code. DownloadListener callbacks then drive
 * the progress bar and reveal the install button, while the cancel and exit buttons finish the
 * screen and report to the listener.
 */
package com.dravator.app.ui.activity.update;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.azhon.appupdate.service.DownloadService;
import com.azhon.appupdate.view.UpdateDialogActivity;
import com.dravator.app.R;
import com.dravator.app.graphql.gen.types.GCClientUpdate;
import com.dravator.app.graphql.gen.types.GCUpdateCategory;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.utils.APPLOG;
import com.dravator.app.utils.APPToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApkInstaller;
import unnamed.AppInfo;
import unnamed.CacheConfig;
import unnamed.DownloadListener;
import unnamed.LogUtils;
import unnamed.NetworkUtil;
import unnamed.StringUtils;

public class UpdateActivity extends AppBaseActivity implements View.OnClickListener, DownloadListener {

    private static final String TAG = "UpdateActivity";

    /**
     * Panels for the update offer, the already-latest message and loading; the show methods keep
     * exactly one of the three visible.
     */
    private RelativeLayout _RelativeLayoutDownload;
    private RelativeLayout _RelativeLayoutLatest;
    private RelativeLayout _RelativeLayoutLoading;

    private ProgressBar _ProgressBar;
    private TextView _TextViewProgress;
    private TextView _TextViewOk;
    private TextView _TextViewCancel;
    private TextView _TextViewUpdate;
    private TextView _TextViewNewVersion;
    private TextView _TextViewUpdateDesc;
    private TextView _TextViewCancelDownload;
    private LinearLayout _LinearLayoutProgress;
    private TextView _TextViewInstall;

    private TextView _TextViewExit;
    private ImageView _ImageViewClose;

    /**
     * Set by update and read by the cancel-download button to reach its listener; stays null until
     * update runs.
     */
    private CacheConfig downloadManager;
    /**
     * Null until done delivers the downloaded file; the install button re-runs update while it is
     * null.
     */
    private File fileApk;
    /**
     * Static so that start can hand the update to the instance Android creates; cleared in
     * onDestroy only when the screen is finishing, and read by refresh, onClick and onBackPressed.
     */
    private static GCClientUpdate _GCClientUpdate;
    /**
     * Set by the first progress callback; once this or downloadFinsh is true, onResume stops
     * calling refresh so the download state on screen is not reset.
     */
    private boolean downloadIng = false;
    private boolean downloadFinsh = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public void initView() {
        _RelativeLayoutDownload = findViewById(R.id._RelativeLayoutDownload);
        _RelativeLayoutLatest = findViewById(R.id._RelativeLayoutLatest);
        _RelativeLayoutLoading = findViewById(R.id._RelativeLayoutLoading);

        _ProgressBar = findViewById(R.id._ProgressBar);
        // Placeholder range until downloading supplies the real maximum.
        _ProgressBar.setMax(100);
        _ProgressBar.setProgress(0);

        _TextViewProgress = findViewById(R.id._TextViewProgress);
        _TextViewOk = findViewById(R.id._TextViewOk);
        _TextViewCancel = findViewById(R.id._TextViewCancel);
        _TextViewUpdate = findViewById(R.id._TextViewUpdate);
        _TextViewNewVersion = findViewById(R.id._TextViewNewVersion);
        _TextViewUpdateDesc = findViewById(R.id._TextViewUpdateDesc);
        _TextViewCancelDownload = findViewById(R.id._TextViewCancelDownload);
        _LinearLayoutProgress = findViewById(R.id._LinearLayoutProgress);
        _TextViewInstall = findViewById(R.id._TextViewInstall);

        // The progress row and install button stay hidden until the start and done callbacks
        // reveal them.
        _LinearLayoutProgress.setVisibility(View.GONE);
        _TextViewInstall.setVisibility(View.GONE);

        _TextViewExit = findViewById(R.id._TextViewExit);
        _ImageViewClose = findViewById(R.id._ImageViewClose);

        _TextViewOk.setOnClickListener(this);
        _TextViewCancel.setOnClickListener(this);
        _TextViewUpdate.setOnClickListener(this);
        _TextViewCancelDownload.setOnClickListener(this);
        _TextViewInstall.setOnClickListener(this);

        _ImageViewClose.setOnClickListener(this);
        _TextViewExit.setOnClickListener(this);
    }

    /**
     * With a null update this falls back to the latest-version panel instead of reading any
     * fields.
     */
    private void refresh() {
        if (_GCClientUpdate != null) {
            showDownload();
            _TextViewNewVersion.setText("版本:" + _GCClientUpdate.getNewVersionName());
            List<String> descs = _GCClientUpdate.getDescs();
            StringBuilder builder = new StringBuilder();
            if (descs != null) {
                // Each description entry becomes one line, so ["Fix crash", "New icon"] gives "Fix
                // crash\nNew icon\n"; a null list leaves the text empty.
                for (String d : descs) {
                    builder.append(d + "\n");
                }
            }
            _TextViewUpdateDesc.setText(builder.toString());

            // A forced update removes every way to dismiss the screen except exit, which also
            // calls the listener's onExit.
            if (_GCClientUpdate.getUpdateCategory() == GCUpdateCategory.FORCE_UPDATE) {
                _TextViewCancel.setVisibility(View.GONE);
                _ImageViewClose.setVisibility(View.GONE);
                _TextViewExit.setVisibility(View.VISIBLE);
            } else {
                _TextViewCancel.setVisibility(View.VISIBLE);
            }
        } else {
            showLatest();
        }
    }


    private void showDownload() {
        _RelativeLayoutDownload.setVisibility(View.VISIBLE);
        _RelativeLayoutLatest.setVisibility(View.GONE);
        _RelativeLayoutLoading.setVisibility(View.GONE);
    }

    private void showLatest() {
        _RelativeLayoutDownload.setVisibility(View.GONE);
        _RelativeLayoutLatest.setVisibility(View.VISIBLE);
        _RelativeLayoutLoading.setVisibility(View.GONE);
    }

    private void showLoadinging() {
        _RelativeLayoutDownload.setVisibility(View.GONE);
        _RelativeLayoutLatest.setVisibility(View.GONE);
        _RelativeLayoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id._TextViewOk) {
            finish();
        } else if (id == R.id._TextViewUpdate) {
            // Without an update there is nothing to download, so an error toast is shown and the
            // screen closes.
            if (_GCClientUpdate != null) {
                // Only optional updates get a cancel-download button, so a forced download cannot
                // be aborted from here.
                if (_GCClientUpdate.getUpdateCategory() != GCUpdateCategory.FORCE_UPDATE) {
                    _TextViewCancelDownload.setVisibility(View.VISIBLE);
                }
                _TextViewCancel.setVisibility(View.GONE);
                _TextViewUpdate.setVisibility(View.GONE);
                update(_GCClientUpdate);
            } else {
                APPToast.show("出现错误");
                finish();
            }
        } else if (id == R.id._TextViewCancel) {
            // The screen finishes first and the listener then runs while it is finishing.
            finish();
            if (LISTENER != null) {
                LISTENER.onNotUpdate();
            }
        } else if (id == R.id._TextViewCancelDownload) {
            // Does nothing if update has not yet been called, because there is no CacheConfig to
            // cancel.
            if (downloadManager != null) {
                if (downloadManager.listener != null) {
                    downloadManager.listener.cancel();
                }
                APPToast.show("取消成功");
                finish();
            }
        } else if (id == R.id._TextViewInstall) {
            if (fileApk != null) {
                // The authority is the package name plus ".fileProvider", the same value update
                // stores in NetworkUtil.authority.
                ApkInstaller.installApk(UpdateActivity.this, getPackageName() + ".fileProvider", fileApk);
            } else {
                // 重新下载安装
                update(_GCClientUpdate);
            }
        } else if (id == R.id._ImageViewClose) {
            finish();
        } else if (id == R.id._TextViewExit) {
            finish();
            if (LISTENER != null) {
                LISTENER.onExit();
            }
        }
    }

    // Configures the download manager for the given update, then starts the download or shows the update dialog
    private void update(GCClientUpdate update) {
        try {
            APPLOG.log(TAG, "" + update);
            CacheConfig.Options options = new CacheConfig.Options();
            Application application = getApplication();
            CacheConfig cacheConfig;
            options.application = application;
            // Fields are filled with defaults first; several are overwritten further down, and
            // those later values are the ones passed to init.
            options.threads = getClass().getName();
            options.host = "";
            options.userAgent = "";
            // Integer.MIN_VALUE in token is what later selects starting DownloadService directly
            // instead of comparing version codes.
            options.token = Integer.MIN_VALUE;
            options.suffix = "";
            File externalCacheDir = application.getExternalCacheDir();
            // directory is null when the application has no external cache directory.
            options.directory = externalCacheDir != null ? externalCacheDir.getPath() : null;
            options.ttl = -1;
            options.name = "";
            options.key = "";
            options.prefix = "";
            ArrayList objects = new ArrayList<>();
            options.pages = objects;
            options.diskLogging = true;
            options.logging = true;
            options.compress = true;
            options.diskCacheEnabled = 1011;
            options.maxSize = -1;
            options.timeout = -1;
            options.retry = -1;
            options.limit = -1;
            // This replaces the -1 set earlier with the launcher icon id; the later validation
            // rejects a ttl of -1 as a missing small icon.
            options.ttl = R.mipmap.ic_launcher;
            // The file name is the app's prefix plus the new version name plus ".apk", so prefix
            // "app_" and version "2.1.0" give "app_2.1.0.apk".
            StringBuilder sb = LogUtils.startBuilder(AppInfo.getInstance().getApkNamePrefix());
            sb.append(update.getNewVersionName());
            sb.append(".apk");
            String apkName = sb.toString();
            options.userAgent = apkName;
            String url = update.getUrl();
            options.host = url;
            String md5 = update.getMd5();
            options.prefix = md5;
            // These reassignments override the earlier values: logging stays true while
            // diskLogging and compress become false.
            options.logging = true;
            options.diskLogging = false;
            options.compress = false;
            objects.add(this);
            cacheConfig = CacheConfig.Initializer2.init(options);
            // Kept so the cancel-download button can reach the config's listener.
            downloadManager = cacheConfig;
            // Each failed check only logs and returns without downloading: empty URL in host,
            // empty name, a name not ending in ".apk", or ttl of -1.
            if (cacheConfig.host.length() == 0) {
                Log.e("AppUpdate.".concat("DownloadManager"), "apkUrl can not be empty!");
            } else {
                String name = cacheConfig.userAgent;
                if (name.length() == 0) {
                    Log.e("AppUpdate.".concat("DownloadManager"), "apkName can not be empty!");
                } else if (!StringUtils.endsWith(name, ".apk", false)) {
                    Log.e("AppUpdate.".concat("DownloadManager"), "apkName must endsWith .apk!");
                } else if (cacheConfig.ttl == -1) {
                    Log.e("AppUpdate.".concat("DownloadManager"), "smallIcon can not be empty!");
                } else {
                    Context context = cacheConfig.application;
                    // Shared authority for file URIs, matching the one used when installing.
                    NetworkUtil.authority = context.getPackageName() + ".fileProvider";
                    int versionCode = cacheConfig.token;
                    if (versionCode == Integer.MIN_VALUE) {
                        context.startService(new Intent(context, DownloadService.class));
                    } else {
                        // A missing description is only logged; the version comparison still runs.
                        if (cacheConfig.name.length() == 0) {
                            Log.e("AppUpdate.".concat("DownloadManager"), "apkDescription can not be empty!");
                        }
                        long newVersionCode = versionCode;
                        PackageInfo packageInfo = context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0);
                        // The installed code comes from getLongVersionCode on API 28 and later and
                        // from the int versionCode before; for example token 12 against installed
                        // 11 opens the dialog, while 11 against 11 only logs the latest-version
                        // message.
                        if (newVersionCode > (Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode()
                                : packageInfo.versionCode)) {
                            // NEW_TASK is needed because the context here is the Application, not
                            // an Activity.
                            context.startActivity(new Intent(context, UpdateDialogActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            String latestVersion = context.getResources()
                                    .getString(com.azhon.appupdate.R.string.app_update_latest_version);
                            Log.d("AppUpdate.".concat("DownloadManager"), latestVersion);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Lets checked exceptions such as the one getPackageInfo declares leave update without
            // a throws clause or wrapping.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void start() {
        // First download callback; reveals the progress row that initView hid.
        _LinearLayoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void downloading(int max, int progress) {
        downloadIng = true;
        _ProgressBar.setMax(max);
        _ProgressBar.setProgress(progress);
        // The division is done in double before scaling, so progress 50 of max 200 gives 0.25
        // times 100, shown as "25%".
        int percent = (int) ((((double) progress) / max) * 100);
        try {
            _TextViewProgress.setText(percent + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void done(@NonNull File apk) {
        // Marks the download finished so onResume no longer refreshes, and exposes the install
        // button for the file.
        downloadFinsh = true;
        _TextViewInstall.setVisibility(View.VISIBLE);
        fileApk = apk;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void error(@NonNull Throwable e) {
        // Any download failure shows an error toast and closes the screen.
        APPToast.show("出现错误");
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored only for a forced update; with no update or an optional one it behaves
        // normally.
        if (_GCClientUpdate == null || _GCClientUpdate.getUpdateCategory() != GCUpdateCategory.FORCE_UPDATE) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen cannot work without an update, so it finishes immediately when start was not
        // used to supply one.
        if (_GCClientUpdate == null) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before a download starts, every resume redraws from the static update; afterwards only
        // the cancel buttons are hidden so the user cannot cancel mid-download or after it.
        if (!downloadFinsh && !downloadIng) {
            refresh();
        } else {
            _TextViewCancel.setVisibility(View.GONE);
            _TextViewCancelDownload.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recreated screen, for example after a rotation, still needs the update.
        if (isFinishing()) {
            _GCClientUpdate = null;
        }
    }

    /**
     * The intent carries no FLAG_ACTIVITY_NEW_TASK, so context should be an Activity. The listener
     * and update stay in static fields until replaced; onDestroy of a finishing screen clears
     * only the update.
     */
    public static void start(Context context, GCClientUpdate GCClientUpdate, Listener listener) {
        // Each call replaces the previous listener and update, so only the most recent caller is
        // notified.
        LISTENER = listener;
        _GCClientUpdate = GCClientUpdate;
        Intent intent = new Intent(context, UpdateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean fullScreen() {
        return true;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown as is; the
        // RuntimeException return type lets callers write throw so the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Never cleared here, and every use checks it for null before calling it.
     */
    private static Listener LISTENER;


    /**
     * onExit comes from the exit button shown for forced updates and onNotUpdate from the cancel
     * button of optional updates.
     */
    public interface Listener {
        void onExit();
        void onNotUpdate();
    }
}
