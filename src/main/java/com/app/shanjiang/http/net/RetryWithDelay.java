/*
 * Supplies a retryWhen handler that resubscribes after each upstream error with a growing delay,
 * and lets the error through once the retries are used up.
 */
package com.app.shanjiang.http.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries = 3;
    /**
     * Starts at -1 so the first error raises it to 0. The delays run 0, 1 and 2 seconds, and the
     * fourth error (count 3, not below 3) is emitted downstream.
     */
    private int retryCount = -1;

    public static RetryWithDelay retry() {
        return new RetryWithDelay();
    }

    @Override
    public ObservableSource<?> apply(@NonNull Observable<Throwable> observable) throws Exception {
        return observable.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
            retryCount++;
            if (retryCount < maxRetries) {
                return Observable.timer(retryCount, TimeUnit.SECONDS);

            }
            return Observable.error(throwable);
        });
    }
}
