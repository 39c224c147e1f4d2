/*
 * Three static dispatch targets: a pool of three threads for network work, a single thread that
 * runs database tasks one at a time in submission order, and the main looper.
 */
package com.solneto.xbqcore.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 线程：网络请求的线程池、数据库的单线程、主线程
 */
public class AppExecutors {
    private static final Executor networkIO = Executors.newFixedThreadPool(3);
    private static final Executor dbIO = Executors.newSingleThreadExecutor();

    public static void runNetworkIO(Runnable runnable) {
        networkIO.execute(runnable);
    }

    public static void runDbIO(Runnable runnable) {
        dbIO.execute(runnable);
    }

    public static void runOnUi(Runnable runnable) {
        // post always queues the task, even when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
