/*
 * Wraps a Runnable and submits it to one of two static thread pools shared by all instances. The
 * constructor's flag picks a five-thread fixed pool or an unbounded cached pool, and execute
 * submits to it. When Logger.debug() is on, the task is wrapped in a DebugRunnable first. run
 * invokes the wrapped task if one was given, so instances made with the task-less constructors do
 * nothing unless a subclass overrides run.
 */
package com.bytedance.common.utility.thread;

import com.bytedance.common.utility.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPlusTask implements Runnable {
    private final boolean useFixedPool;
    private Runnable task;
    protected static final AtomicInteger threadCounter = new AtomicInteger();
    private static final ExecutorService cachedExecutor;
    private static final ExecutorService fixedExecutor;

    public ThreadPlusTask(Runnable task, String name, boolean fixedThreadPool) {
        this.task = task;
        this.useFixedPool = fixedThreadPool;
    }

    public ThreadPlusTask() {
        this(false);
    }

    public ThreadPlusTask(boolean fixedThreadPool) {
        this.useFixedPool = fixedThreadPool;
    }

    @Override
    public void run() {
        if (this.task != null) {
            this.task.run();
        }
    }

    public void execute() {
        Runnable target = this;
        if (Logger.debug()) {
            target = new DebugRunnable(this);
        }

        // The pool is chosen per instance at construction and cannot change afterwards.
        if (this.useFixedPool) {
            fixedExecutor.submit(target);
        } else {
            cachedExecutor.submit(target);
        }

    }

    static {
        // Both pools are created once when the class loads; the fixed pool runs at most five tasks
        // at a time and queues the rest.
        cachedExecutor = Executors.newCachedThreadPool(new NamedThreadFactory("ThreadPlus-cached", true));
        fixedExecutor = Executors.newFixedThreadPool(5, new NamedThreadFactory("ThreadPlus-fixed", true));
    }

}
