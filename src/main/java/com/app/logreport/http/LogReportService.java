/*
 * Schedules and sends log uploads. A repeating RxJava timer, held in mDisposable, puts a read-file
 * message on LogMessageQueueManager's queue every interval seconds. When that message is handled,
 * readReportFile gathers the level "4" and "1" files and doReport posts them in one multipart
 * request. A confirmed upload deletes the sent files and resets the timer to the configured
 * minimum, while any failure restarts it at double the interval, capped at the maximum. Single
 * messages go out as JSON through doReport(String), and a failed one is queued again for storage;
 * responses are handled on the Android main thread.
 */
package com.app.logreport.http;

import com.alibaba.fastjson.JSON;
import com.allen.library.RxHttpUtils;
import com.app.logreport.Constants;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogMessageUnit;
import com.app.logreport.beans.ResponseBean;
import com.app.logreport.queue.LogMessageQueueManager;
import com.app.logreport.storage.FileUtils;
import com.app.logreport.storage.StorageManager;
import com.app.logreport.utils.Utils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class LogReportService {

    private static final String TAG = "LogReportService=";

    /**
     * Handle of the running timer; null means no timer, and start relies on that to avoid running
     * a second one.
     */
    private Disposable mDisposable;
    private static LogReportService mInstance;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static LogReportService getInstance() {
        if (mInstance == null) {
            mInstance = new LogReportService();
        }
        return mInstance;
    }

    public void start() {
        start(LogReportAPI.REPORT_CONFIG.getLogMinInterval());
    }

    /**
     * Does nothing when logging is disabled in REPORT_CONFIG or when a timer handle is already
     * held, so repeated calls keep the current interval.
     */
    public void start(int interval) {
        if (!LogReportAPI.REPORT_CONFIG.isLogEnabled()) {
            return;
        }
        if (mDisposable == null) {
            startLooper(interval);
        }
    }

    /**
     * Cancels the timer and clears the handle so that a later start can create a new one.
     */
    public void stop() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Restarts the timer with a new period capped at the configured maximum, and start's own
     * checks still apply; with a maximum of 60, a request for 80 seconds becomes 60.
     */
    private void changeLooperInterval(int interval) {
        stop();
        if (interval > LogReportAPI.REPORT_CONFIG.getLogMaxInterval()) {
            interval = LogReportAPI.REPORT_CONFIG.getLogMaxInterval();
        }
        start(interval);
    }

    private void startLooper(int interval) {
        if (mDisposable == null || mDisposable.isDisposed()) {
            // Observable.interval first fires after one full interval and then every interval
            // seconds, with ticks delivered on the main thread.
            Observable.interval(interval, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomObserver<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            super.onNext(aLong);
                            // Each tick enqueues a read-file message carrying this timer's
                            // interval, so the upload started from it knows which period to double
                            // or reset.
                            LogMessageUnit message = new LogMessageUnit(true, interval);
                            LogMessageQueueManager.getInstace().putMessageToQueue(message);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // Keeps the subscription so stop can cancel it; it is set at
                            // subscription, before the first tick.
                            mDisposable = d;
                        }
                    });
        }
    }

    /**
     * Without a network only the writing flag is cleared, so the queue can move on and the files
     * stay on disk for a later tick.
     */
    public void readReportFile(int interval) {
        if (!Utils.isNetworkAvailable()) {
            LogMessageQueueManager.setWrittingState(false);
            return;
        }
        List<File> multiList = StorageManager.getInstance().getTargetFile("4");

        List<File> singleList = StorageManager.getInstance().getTargetFile("1");
        // The flag is cleared before the upload starts because the request is asynchronous and the
        // queue does not wait for it.
        LogMessageQueueManager.setWrittingState(false);
        doReport(multiList, singleList, interval);
    }

    /**
     * Builds one multipart body from the files that exist in both lists; when both lists are null
     * or empty, or none of the files exists, no request is made.
     */
    public void doReport(List<File> multiFileList, List<File> singleFileList, int interval) {
        if ((multiFileList == null || multiFileList.isEmpty()) && (singleFileList == null || singleFileList.isEmpty())) {
            return;
        }

        Map<String, RequestBody> params = new HashMap<>();
        if (multiFileList != null && !multiFileList.isEmpty()) {
            for (int i = 0; i < multiFileList.size(); i++) {
                File file = multiFileList.get(i);
                if (file.exists()) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/zip"), file);
                    // The key carries the filename into the part header, so each file becomes its
                    // own logFiles part named after the file; a name that occurs twice replaces
                    // the earlier entry in the map.
                    params.put("logFiles\"; filename=\"" + file.getName(), requestBody);
                }
            }
        }
        if (singleFileList != null && !singleFileList.isEmpty()) {
            for (int i = 0; i < singleFileList.size(); i++) {
                File file = singleFileList.get(i);
                if (file.exists()) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/zip"), file);
                    params.put("logFiles\"; filename=\"" + file.getName(), requestBody);
                }
            }
        }

        if (params.isEmpty()) {
            return;
        }
        RxHttpUtils.createApi(LogApiService.class)
                .uploadLogs(Constants.getLogFileUploadUrl(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Response<okhttp3.ResponseBody>>() {
                    @Override
                    public void onNext(Response<okhttp3.ResponseBody> res) {
                        handleFilesUploadResponse(res);
                    }

                    public void handleFilesUploadResponse(Response<okhttp3.ResponseBody> res) {
                        // Success needs HTTP 200 and a body that parses to a successful
                        // ResponseBean; any other status, a false flag or a parse error goes to
                        // onError.
                        if (res.code() == 200) {
                            try {
                                String resStr = res.body().string();
                                ResponseBean responseBean = JSON.parseObject(resStr, ResponseBean.class);
                                if (responseBean != null && responseBean.isSuccess()) {
                                    // Both lists are deleted only after the server has confirmed
                                    // receipt.
                                    FileUtils.deleteFileList(multiFileList);
                                    FileUtils.deleteFileList(singleFileList);
                                    // A timer that had backed off returns to the minimum interval,
                                    // and one already at the minimum keeps running untouched.
                                    if (interval > LogReportAPI.REPORT_CONFIG.getLogMinInterval()) {
                                        changeLooperInterval(LogReportAPI.REPORT_CONFIG.getLogMinInterval());
                                    }
                                } else {
                                    onError(new Throwable("result error"));
                                }
                            } catch (Exception e) {
                                onError(new Throwable(e.getMessage()));
                            }
                        } else {
                            onError(new Throwable("StateError:" + res.code()));
                        }
                    }

                    // With a minimum of 10 seconds, repeated failures move the timer to 20, 40, 80
                    // and so on until changeLooperInterval caps it at the maximum.
                    @Override
                    public void onError(Throwable throwable) {
                        Logger.e(TAG + throwable.getMessage());
                        //if the file upload failed, double the looper interval time
                        changeLooperInterval(interval * 2);
                    }
                });
    }

    /**
     * Posts one message as a UTF-8 JSON body to the log upload URL; a failure is not retried here
     * but handed to the queue.
     */
    public void doReport(String msg) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), msg);
        RxHttpUtils.createApi(LogApiService.class)
                .uploadLogs(Constants.getLogUploadUrl(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Response<ResponseBody>>() {
                    @Override
                    public void onNext(Response<ResponseBody> responseBodyResponse) {
                        handleUploadResponse(responseBodyResponse);
                    }

                    public void handleUploadResponse(Response<ResponseBody> res) {
                        if (res.code() == 200) {
                            try {
                                String resStr = res.body().string();
                                ResponseBean responseBean = JSON.parseObject(resStr, ResponseBean.class);
                                if (responseBean == null || !responseBean.isSuccess()) {
                                    onError(new Throwable("result error"));
                                }
                            } catch (Exception e) {
                                onError(new Throwable(e.getMessage()));
                            }
                        } else {
                            onError(new Throwable("StateError:" + res.code()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.e(TAG + throwable.getMessage());
                        // The failed message is queued with type "4", so the queue's handler
                        // passes it to StorageManager.writeToFile and it is not lost.
                        LogMessageUnit messageUnit = new LogMessageUnit(msg, "4");
                        LogMessageQueueManager.getInstace().putMessageToQueue(messageUnit);
                    }
                });
    }

}
