/*
 * Observer whose callbacks are empty, so subclasses override only the ones they need. The
 * exception is onError: an error a subclass does not handle is logged by its message only, not
 * rethrown.
 */
package com.app.logreport.http;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Title: CustomObserver
 * Description: 各回调默认空实现的 Observer, 子类只覆写需要的回调
 */
public class CustomObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("CustomObserver:" + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
