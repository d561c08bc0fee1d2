/*
 * Serves as a retryWhen handler with growing delays. Each error raises a counter; while the
 * counter is no more than the configured batch count, a retry follows after the minimum interval
 * times two times the counter, capped at the maximum, and after that the error is passed on.
 */
package com.app.logreport.http;

import com.app.logreport.LogReportAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryFunction implements Function<Observable<Throwable>, ObservableSource<?>> {

    /**
     * Counts errors over this instance's whole life and is never reset, so only a new instance
     * starts again from zero.
     */
    private int currentRetryCount = 0;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable t) throws Exception {
                currentRetryCount++;
                if (currentRetryCount <= LogReportAPI.REPORT_CONFIG.getLogBatchCount()) {
                    // With a minimum of 5, a maximum of 30 and a batch count of 3, the delays are
                    // 10, 20 and 30 seconds, and a fourth error ends the retries.
                    int internal = LogReportAPI.REPORT_CONFIG.getLogMinInterval() * 2 * currentRetryCount;
                    if (internal > LogReportAPI.REPORT_CONFIG.getLogMaxInterval()) {
                        internal = LogReportAPI.REPORT_CONFIG.getLogMaxInterval();
                    }
                    return Observable.just(1)
                            .delay(internal, TimeUnit.SECONDS);
                } else {
                    return Observable.error(t);
                }
            }

        });
    }
}
