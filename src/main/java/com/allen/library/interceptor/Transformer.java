/*
 * Provides a reusable transformer that runs the upstream on the io scheduler, runs an optional
 * subscribe callback on the main thread, and delivers all events on the main thread.
 */
package com.allen.library.interceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * describe：线程切换: 请求在 io 线程, 回调在主线程
 */
public class Transformer {

    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        // The no-argument form passes an empty consumer, so nothing extra runs on subscribe.
        return switchSchedulers(Functions.<Disposable>emptyConsumer());
    }

    /**
     * @param onSubscribe 订阅时在主线程执行, 如显示加载动画
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers(final Consumer<Disposable> onSubscribe) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The first subscribeOn, closest to the source, decides where the request runs.
                // The later main-thread subscribeOn only affects doOnSubscribe, which is why
                // doOnSubscribe sits between the two.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(onSubscribe)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
