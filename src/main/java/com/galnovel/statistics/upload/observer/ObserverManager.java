/*
 * Keeps one process-wide set of listeners and passes a boolean change to each of them. The single
 * instance lives in a holder class, so it is created on the first getInstance call. Listeners sit
 * in a HashSet, so registering the same listener twice keeps only one entry.
 */
package com.galnovel.statistics.upload.observer;

import java.util.HashSet;
import java.util.Set;

/**
 * 队列消息变更订阅管理
 */
public final class ObserverManager implements SubjectListener {
    private Set<ObserverListener> mListeners;

    private ObserverManager() {
        mListeners = new HashSet<>();
    }

    private static final class InstanceHolder{
        private static final ObserverManager instance = new ObserverManager();
    }

    public static ObserverManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void register(ObserverListener observerListener) {
        mListeners.add(observerListener);
    }

    @Override
    public void notifyObserver(boolean observable) {
        // The order in which listeners are notified follows HashSet iteration, so no order is
        // guaranteed.
        for(ObserverListener listener:mListeners) {
            listener.observerNotify(observable);
        }
    }

    @Override
    public void unRegister(ObserverListener observerListener) {
        mListeners.remove(observerListener);
    }
}
