/*
 * Loads the app start configuration once and caches it. smartFetchStartData answers from startData
 * when it is set. Otherwise it requests getAppStartData, retries errors through RetryWithDelay,
 * and on a successful body stores the result and copies several of its fields into preferences.
 * getStartData never fetches, so it returns null until a fetch succeeds. init must supply the
 * Context before a successful response arrives, because onNext hands mContext to SharedSetting.
 */
package com.app.shanjiang.http.services;

import android.content.Context;
import android.support.annotation.Nullable;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.SPUtils;
import com.app.shanjiang.http.AbstractCommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.HttpEventListener;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.http.net.RetryWithDelay;
import com.app.shanjiang.model.StartResponse;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.SystemUtils;

import io.reactivex.observers.ResourceObserver;

public class StartResponseServiceImpl implements StartResponseService {

    /**
     * Set only in onNext when success() is true, so a failed or errored fetch leaves it null and
     * the next call requests again.
     */
    private StartResponse startData;
    private Context mContext;

    @Override
    public void smartFetchStartData(@Nullable final CallBack<IStartResponse> callBack) {
        if (startData != null) {
            if (callBack != null) {
                callBack.onResponse(startData);
            }
            return;
        }
        // Nothing marks a request as in flight, so calls made before the first response each start
        // their own request.
        RxHttpUtils.createApi(ApiService.class)
                .getAppStartData(SystemUtils.getSystemModel())
                .compose(CommonTransformer.switchSchedulers())
                .retryWhen(RetryWithDelay.retry())
                .subscribe(new ResourceObserver<StartResponse>() {
                    @Override
                    public void onNext(StartResponse startResponse) {
                        if (startResponse.success()) {
                            if (callBack != null) {
                                // The callback runs before startData is assigned, so getStartData
                                // called inside onResponse still returns null.
                                callBack.onResponse(startResponse);
                            }
                            startData = startResponse;

                            SharedSetting.setSexCode(mContext, startData.getSex());
                            SharedSetting.setSpecialWH(mContext, startData.getSpecialWH());

                            SPUtils.put("home_style_type", startData.getHomeStyleType());
                        } else {
                            if (callBack != null) {
                                // A body that parses but reports failure reaches the callback as a
                                // bare Throwable with no message. The result code and message go
                                // only to the request log.
                                callBack.onFailure(new Throwable());
                            }
                            HttpEventListener.saveApiRequestLog("version/other/start", startResponse.getResult() + startResponse.getMessage());
                            AbstractCommonObserver.onEventValue("onNext", "version/other/start");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                        HttpEventListener.saveApiRequestLog("version/other/start", e.getMessage());
                        AbstractCommonObserver.onEventValue("onError", "version/other/start");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Nullable
    @Override
    public IStartResponse getStartData() {
        return startData;
    }

    @Override
    public void init(Context mContext) {
        this.mContext = mContext;
    }
}
