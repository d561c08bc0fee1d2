/*
 * Both helpers share static objects created when the class loads: an unbounded cached thread pool
 * that reuses idle threads, and a Handler on the main looper. Tasks given to runInThread may run
 * concurrently and in any order.
 */
package com.app.shanjiang.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程切换：runInThread 放到后台线程池执行，runInUIThread 投递到主线程执行
 */
public class ThreadUtil {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void runInThread(Runnable task) {
        sExecutor.execute(task);
    }

    /**
     * 总是投递到主线程消息队列，在主线程里调用也会等当前消息处理完再执行
     */
    public static void runInUIThread(Runnable task) {
        sHandler.post(task);
    }
}
