package com.galnovel.statistics.upload.observer;

/**
 * 队列消息变更的订阅者
 */
public interface ObserverListener {
    /**
     * @param observable true 开始推送, false 停止推送
     */
    void observerNotify(boolean observable);
}
