/*
 * Callback contract for requests whose body is handled as a raw string.
 */
package com.allen.library.interfaces;

import io.reactivex.disposables.Disposable;

/**
 * describe：字符串响应的回调
 */
public interface IStringSubscriber {

    void doOnSubscribe(Disposable d);

    void doOnError(String errorMsg);

    void doOnNext(String string);

    void doOnCompleted();
}
