/*
 * Keeps a process-wide registry of request Disposables grouped by tag, so all requests under a tag
 * can be cancelled together; add and cancel are synchronized on the single instance.
 */
package com.allen.library.manage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * describe：按标签保存请求, 可按标签取消
 */
public class RxHttpManager {

    private static RxHttpManager instance;

    /**
     * Entries stay here until cancel runs for their tag; a request finishing does not remove its
     * entry.
     */
    private final Map<String, List<Disposable>> mMaps = new HashMap<>();

    public static RxHttpManager get() {
        if (instance == null) {
            synchronized (RxHttpManager.class) {
                if (instance == null) {
                    instance = new RxHttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * 没有标签的请求不保存
     */
    public synchronized void add(String tag, Disposable disposable) {
        // Requests whose observer returns no tag cannot be cancelled through this manager.
        if (tag == null) {
            return;
        }
        List<Disposable> list = mMaps.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            mMaps.put(tag, list);
        }
        list.add(disposable);
    }

    /**
     * 取消这些标签下所有还在进行的请求
     */
    public synchronized void cancel(String... tags) {
        for (String tag : tags) {
            // The tag's list is removed before disposing, so cancelling the same tag again finds
            // nothing.
            List<Disposable> list = mMaps.remove(tag);
            if (list == null) {
                continue;
            }
            for (Disposable disposable : list) {
                // Disposables that are already disposed are skipped.
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }
}
