/*
 * Wraps a task so that it logs the thread running it and its wall-clock duration in milliseconds.
 * If the task throws, the end line is skipped and the exception passes through.
 */
package com.bytedance.common.utility.thread;

import android.util.Log;

/**
 * 调试时包装任务, 记录任务所在线程与耗时
 */
public class DebugRunnable implements Runnable {
    private static final String TAG = "ThreadPlus";
    private final Runnable task;

    public DebugRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        Log.d(TAG, "start " + task + " on " + Thread.currentThread().getName());
        task.run();
        Log.d(TAG, "end " + task + " in " + (System.currentTimeMillis() - start) + "ms");
    }
}
