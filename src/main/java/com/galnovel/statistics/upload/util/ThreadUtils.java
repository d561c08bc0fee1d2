/*
 * Runs each task in turn on one shared background thread, then posts exactly one of onSuccess or
 * onFail to the main looper through a Handler, so the callbacks always run on the main thread.
 */
package com.galnovel.statistics.upload.util;

import android.os.Handler;
import android.os.Looper;

import com.orhanobut.logger.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务: doInBackground 在单一后台线程依次执行, 结果回到主线程的 onSuccess
 */
public final class ThreadUtils {

    /**
     * There is a single thread for the whole process, so a slow task holds up every later one.
     */
    private static final ExecutorService SINGLE_POOL = Executors.newSingleThreadExecutor();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static <T> void executeBySingle(final SimpleTask<T> task) {
        SINGLE_POOL.execute(task);
    }

    public abstract static class SimpleTask<T> implements Runnable {

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        /**
         * 后台执行出错时在主线程回调, 默认只记录
         */
        public void onFail(Throwable t) {
            Logger.e("ThreadUtils task failed: " + t);
        }

        @Override
        public void run() {
            try {
                final T result = doInBackground();
                // onSuccess runs later on the main thread, so anything it throws is not caught by
                // this try.
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        onSuccess(result);
                    }
                });
            } catch (final Throwable t) {
                // Catching Throwable sends errors as well as exceptions to onFail instead of
                // ending the worker.
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        onFail(t);
                    }
                });
            }
        }
    }
}
