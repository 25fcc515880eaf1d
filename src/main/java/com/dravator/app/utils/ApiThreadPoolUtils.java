/*
 * Keeps a static background pool and a Handler on the main Looper, with instance methods to post
 * work to the main thread, run work on the pool, or shut the pool down. getInstance returns an
 * AppThreadPoolUtils singleton rather than an instance of this class, creating it if the field is
 * null.
 */
package com.dravator.app.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ApiThreadPoolUtils {
    /**
     * The LinkedBlockingQueue is unbounded, so extra tasks wait in the queue and the pool never
     * grows past its 16 core threads toward 128.
     */
    private static ExecutorService executor = new ThreadPoolExecutor(16, 128, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private static Handler handler = new Handler(Looper.getMainLooper());
    private volatile static AppThreadPoolUtils instance = new AppThreadPoolUtils();

    public static synchronized AppThreadPoolUtils getInstance(){
        if(instance == null){
            synchronized (ApiThreadPoolUtils.class){
                instance = new AppThreadPoolUtils();
            }
        }
        return instance;
    }
    /**
     * 做一些收尾工作
     */
    public void kill(){
        if(!executor.isShutdown()){
            executor.shutdown();
        }
    }

    /**
     * 在主线程执行代码
     */
    public void runOnMainThread(Runnable r){
        handler.post(r);
    }

    /**
     * 在子线程执行
     */
    public void runSubThread(Runnable r){
        // After kill has run, tasks are dropped silently rather than rejected.
        if(!executor.isShutdown()){
            executor.execute(r);
        }
    }
}
