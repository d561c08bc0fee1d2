/*
 * Observers register, receive the true or false flag from notifyObserver, and may unregister.
 */
package com.galnovel.statistics.upload.observer;

/**
 * 队列消息变更的发布者
 */
public interface SubjectListener {

    void register(ObserverListener observerListener);

    void notifyObserver(boolean observable);

    void unRegister(ObserverListener observerListener);
}
