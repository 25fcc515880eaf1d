/*
 * Process-wide singleton that runs Runnables either on the main thread, through a Handler bound to
 * the main Looper, or on a shared background pool. Both the pool and the handler are static, so
 * every caller shares them. After kill shuts the pool down, runSubThread silently drops new tasks,
 * while main-thread posting keeps working.
 */
package com.dravator.app.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public final class AppThreadPoolUtils {

    /**
     * With an unbounded LinkedBlockingQueue the pool never grows past its 128 core threads, so the
     * 1024 maximum and the 60-second keep-alive never take effect.
     */
    private static ExecutorService singleThreadExecutor = new ThreadPoolExecutor(128, 1024, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private static Handler handler = new Handler(Looper.getMainLooper());
    private volatile static AppThreadPoolUtils instance = new AppThreadPoolUtils();

    /**
     * The field is initialised eagerly, so the null branch only runs if the field is cleared;
     * synchronized keeps two callers from each creating one.
     */
    public static synchronized AppThreadPoolUtils getInstance() {
        if (instance == null) {
            instance = new AppThreadPoolUtils();
        }
        return instance;
    }

    /**
     * 做一些收尾工作
     */
    public void kill() {
        if (!singleThreadExecutor.isShutdown()) {
            singleThreadExecutor.shutdown();
        }
    }

    /**
     * 在主线程执行代码
     */
    public void runOnMainThread(Runnable r) {
        handler.post(r);
    }

    /**
     * 在子线程执行
     */
    public void runSubThread(Runnable r) {
        if (!singleThreadExecutor.isShutdown()) {
            singleThreadExecutor.execute(r);
        }
    }
}
