/*
 * Holds the start data for the app. init takes a Context, getStartData returns the held data or
 * null, and a fetch reports its outcome through CallBack.
 */
package com.app.shanjiang.http.services;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * 启动接口数据的获取与缓存
 */
public interface StartResponseService {

    /**
     * 有缓存时直接回调缓存，否则请求启动接口
     */
    void smartFetchStartData(@Nullable CallBack<IStartResponse> callBack);

    @Nullable
    IStartResponse getStartData();

    void init(Context context);

    interface CallBack<T> {
        void onResponse(T response);

        void onFailure(Throwable throwable);
    }
}
