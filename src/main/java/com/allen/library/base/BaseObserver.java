/*
 * Base for RxJava observers of a request. It registers the Disposable under the subclass's tag in
 * RxHttpManager, then forwards each event to the matching abstract do* method. Errors are first
 * mapped by ApiException.handleException and logged by trackApiException, and they reach doOnError
 * only as the mapped message text.
 */
package com.allen.library.base;

import android.content.Context;

import com.allen.library.exception.ApiException;
import com.allen.library.manage.RxHttpManager;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * describe：普通响应的基类, 失败统一转成 ApiException 的提示交给 doOnError
 */
public abstract class BaseObserver<T> implements Observer<T> {

    protected Context mContext;

    /**
     * The context is only stored for subclasses; nothing here reads it.
     */
    public BaseObserver(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // 按 setTag() 的标签登记, RxHttpManager 可按标签取消请求
        RxHttpManager.get().add(setTag(), d);
        doOnSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        ApiException apiException = ApiException.handleException(e);
        trackApiException(apiException);
        // Subclasses get the message only, e.g. a SocketTimeoutException arrives as 网络连接超时.
        doOnError(apiException.getMessage());
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    /**
     * 请求异常的记录, 子类可补充上报
     */
    protected void trackApiException(ApiException e) {
        Logger.e("RxHttpUtils error: code=" + e.getCode() + " message=" + e.getMessage());
    }

    /**
     * 是否隐藏Toast提醒
     *
     * @return true：隐藏  false：不隐藏
     */
    protected boolean isHideToast() {
        return false;
    }

    /**
     * Override to return a tag that RxHttpManager.cancel can use.
     */
    protected String setTag() {
        /*请求标签*/
        return null;
    }

    public abstract void doOnSubscribe(Disposable d);

    public abstract void doOnError(String errorMsg);

    public abstract void doOnNext(T t);

    public abstract void doOnCompleted();
}
