/*
 * Concrete JsonHttpResponseHandler whose two failure overrides only log the status code and
 * throwable. Success callbacks keep the parent's behaviour unless a subclass overrides them.
 */
package com.app.shanjiang.net;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.orhanobut.logger.Logger;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 旧接口的回调：返回的 JSON 对象交给 onSuccess(int, Header[], JSONObject)，失败只记日志
 */
public class JsonObjectHttpResponseHandler extends JsonHttpResponseHandler {

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        Logger.e("request failed: " + statusCode + " " + throwable);
    }

    /**
     * Covers failures that carry a text body instead of a JSON object; it logs the same message.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Logger.e("request failed: " + statusCode + " " + throwable);
    }
}
