/*
 * Does the same bridging as the BaseData observer, but for plain string responses. The Disposable
 * is registered with RxHttpManager under setTag before doOnSubscribe runs, strings pass straight
 * to doOnNext, and errors are reduced by ApiException.handleException to a message for doOnError.
 */
package com.allen.library.base;

import com.allen.library.exception.ApiException;
import com.allen.library.interfaces.IStringSubscriber;
import com.allen.library.manage.RxHttpManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * describe：响应字符串接口类
 */
public abstract class BaseStringObserver implements IStringSubscriber, Observer<String> {
    @Override
    public void onSubscribe(Disposable d) {
        RxHttpManager.get().add(setTag(), d);
        doOnSubscribe(d);
    }

    @Override
    public void onNext(String t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // Every failure type, including non-API exceptions, goes through handleException, so
        // doOnError receives only the message text and never the original Throwable.
        ApiException apiException = ApiException.handleException(e);
        String error = apiException.getMessage();
        doOnError(error);
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    /**
     * 是否隐藏Toast提醒
     *
     * @return true：隐藏  false：不隐藏
     */
    protected boolean isHideToast() {
        return false;
    }

    protected String setTag() {
        /*请求标签*/
        return null;
    }
}
