// Stand-in for azhon AppUpdate's download service (the library is not served on Maven Central). It
// downloads the apk URL of the config in force (CacheConfig.instance: host = URL, userAgent = file name,
// directory = folder) on a worker thread and reports to the DownloadListeners among the config's pages
// on the main thread; the listener it sets on the config cancels the download.
package com.azhon.appupdate.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import unnamed.CacheConfig;
import unnamed.CacheListener;
import unnamed.DownloadListener;

public class DownloadService extends Service {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CacheConfig config = CacheConfig.instance;
        if (config == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        AtomicBoolean cancelled = new AtomicBoolean();
        config.listener = new CacheListener() {
            @Override
            public void cancel() {
                cancelled.set(true);
            }

            @Override
            public void release() {
                cancelled.set(true);
            }
        };
        new Thread(() -> download(config, cancelled), "AppUpdate-download").start();
        return START_NOT_STICKY;
    }

    private void download(CacheConfig config, AtomicBoolean cancelled) {
        File apk = new File(config.directory, config.userAgent);
        post(config, DownloadListener::start);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(config.host).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            int max = connection.getContentLength();
            apk.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (cancelled.get()) {
                        out.close();
                        apk.delete();
                        post(config, DownloadListener::cancel);
                        return;
                    }
                    out.write(buffer, 0, n);
                    int progress = done += n;
                    post(config, l -> l.downloading(max, progress));
                }
            }
            post(config, l -> l.done(apk));
        } catch (Exception e) {
            post(config, l -> l.error(e));
        } finally {
            main.post(this::stopSelf);
        }
    }

    private void post(CacheConfig config, Consumer<DownloadListener> call) {
        main.post(() -> {
            if (config.pages == null) {
                return;
            }
            for (Object page : config.pages) {
                if (page instanceof DownloadListener) {
                    call.accept((DownloadListener) page);
                }
            }
        });
    }
}
