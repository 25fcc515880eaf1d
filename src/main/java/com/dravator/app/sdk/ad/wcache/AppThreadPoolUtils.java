/*
 * Gives callers one process-wide worker pool and a main-looper Handler: runSubThread queues work
 * on the pool, runOnMainThread posts to the UI thread, and kill shuts the pool down for good. Both
 * are static, so every instance shares them.
 */
package com.dravator.app.sdk.ad.wcache;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppThreadPoolUtils {
    /**
     * 实例
     */
    private volatile static AppThreadPoolUtils instance = new AppThreadPoolUtils();

    /**
     * 获取实例
     */
    public synchronized static AppThreadPoolUtils getInstance() {
        if (instance == null) {
            instance = new AppThreadPoolUtils();
        }
        return instance;
    }

    // 创建一个自定义的ThreadPoolExecutor
    private static ExecutorService singleThreadExecutor = new ThreadPoolExecutor(
            128,  // 核心线程数 corePoolSize
            1024,  // 最大线程数 maximumPoolSize
            60,  // 非核心线程空闲时的存活时间 keepAliveTime
            TimeUnit.SECONDS,  // 非核心线程空闲时的存活时间单位 unit
            new LinkedBlockingQueue<Runnable>() // 用于存放任务的阻塞队列 workQueue
    );

    /**
     * Bound to the main looper, so posted runnables run on the UI thread in the order they were
     * posted.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 停止线程池
     */
    public void kill() {
        if (!singleThreadExecutor.isShutdown()) {
            singleThreadExecutor.shutdown();
        }
    }

    /**
     * 子线程
     */
    public void runSubThread(Runnable runnable) {
        // With the unbounded queue the pool grows to 128 threads and then queues further tasks;
        // after kill, this check drops new tasks silently instead of letting execute reject them.
        if (!singleThreadExecutor.isShutdown()) {
            singleThreadExecutor.execute(runnable);
        }
    }

    /**
     * 主线程
     */
    public void runOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }
}
