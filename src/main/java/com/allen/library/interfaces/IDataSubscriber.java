/*
 * Callback contract for requests whose body is a BaseData wrapper; doOnNext receives the whole
 * wrapper, code and message included.
 */
package com.allen.library.interfaces;

import com.allen.library.bean.BaseData;

import io.reactivex.disposables.Disposable;

/**
 * describe：数据体响应的回调
 */
public interface IDataSubscriber<T> {

    void doOnSubscribe(Disposable d);

    void doOnError(String errorMsg);

    void doOnNext(BaseData<T> data);

    void doOnCompleted();
}
