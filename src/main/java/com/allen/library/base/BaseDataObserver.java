/*
 * Adapts RxJava observer callbacks for responses wrapped in BaseData to the IDataSubscriber hooks.
 * On subscription, the Disposable is first registered with RxHttpManager under the tag from
 * setTag, and only then handed to doOnSubscribe. Each item goes to doOnNext unchanged. Any
 * Throwable is turned into a message by ApiException.handleException, so subclasses only ever see
 * a string in doOnError.
 */
package com.allen.library.base;

import com.allen.library.bean.BaseData;
import com.allen.library.exception.ApiException;
import com.allen.library.interfaces.IDataSubscriber;
import com.allen.library.manage.RxHttpManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * describe：请求数据体响应类
 */
public abstract class BaseDataObserver<T> implements IDataSubscriber<T>, Observer<BaseData<T>> {

    @Override
    public void onSubscribe(Disposable d) {
        // Registration comes before doOnSubscribe, so the request is already tracked under its tag
        // when subclass code first sees the Disposable; the default tag is null unless setTag is
        // overridden.
        RxHttpManager.get().add(setTag(), d);
        doOnSubscribe(d);
    }

    @Override
    public void onNext(BaseData<T> t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        ApiException apiException = ApiException.handleException(e);
        setError(apiException.getMessage());
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    /**
     * 设置错误信息
     *
     * @param errorMsg
     */
    private void setError(String errorMsg) {
        doOnError(errorMsg);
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
