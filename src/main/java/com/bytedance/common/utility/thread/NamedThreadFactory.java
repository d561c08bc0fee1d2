/*
 * Creates threads named name-1, name-2 and so on, all with the same daemon flag. The counter is
 * atomic, so concurrent calls to newThread still get distinct numbers.
 */
package com.bytedance.common.utility.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按 "名称-序号" 命名线程的工厂
 */
public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final boolean daemon;
    private final AtomicInteger number = new AtomicInteger(1);

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, name + "-" + number.getAndIncrement());
        thread.setDaemon(daemon);
        return thread;
    }
}
