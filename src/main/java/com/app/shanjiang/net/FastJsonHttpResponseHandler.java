/*
 * Base callback that drives an optional loading view through one request. onStart shows the
 * loading animation. The text success path hides it, parses the body with fastjson into mClass and
 * forwards the typed result to the abstract onSuccess. A parse exception is routed into onFailure,
 * so the caller sees the failure page instead of a crash. The failure page's click listener calls
 * onFailureClick, which subclasses override to retry.
 */
package com.app.shanjiang.net;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.http.LoadViewHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.orhanobut.logger.Logger;

import org.apache.http.Header;

/**
 * 旧接口的回调：返回的 JSON 用 fastjson 解析成 T 后交给 onSuccess；
 * 传入加载中的 View 时，失败后显示失败页，点击重试走 onFailureClick。
 */
public abstract class FastJsonHttpResponseHandler<T> extends TextHttpResponseHandler {

    protected Context mContext;
    private Class<T> mClass;
    /**
     * Null when the two-argument constructor is used; it is passed unchanged to every
     * LoadViewHelper call.
     */
    private View mLoadView;

    public FastJsonHttpResponseHandler(Context context, Class<T> clazz) {
        this(context, clazz, null);
    }

    public FastJsonHttpResponseHandler(Context context, Class<T> clazz, View loadView) {
        // Makes the parent class decode the response body as UTF-8 before it reaches the string
        // onSuccess.
        super("UTF-8");
        this.mContext = context;
        this.mClass = clazz;
        this.mLoadView = loadView;
    }

    public abstract void onSuccess(int statusCode, Header[] headers, T response);

    /**
     * 失败页上点击重试
     */
    public void onFailureClick() {

    }

    @Override
    public void onStart() {
        LoadViewHelper.showLoadAnimation(mLoadView, null);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // The view is hidden before parsing. On a parse error, onFailure then replaces the hidden
        // loading state with the failure page.
        LoadViewHelper.hideLoadView(mLoadView, null);
        T response;
        try {
            response = JSON.parseObject(responseString, mClass);
        } catch (Exception e) {
            // A body that is not the expected JSON is handled as a failure.
            Logger.e("parse error: " + e.getMessage());
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        // Reached only when parsing did not throw. A parsed result of null is still forwarded as
        // null.
        onSuccess(statusCode, headers, response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        LoadViewHelper.showFailurePage(mContext, mLoadView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default onFailureClick is empty, so a click retries only when a subclass
                // overrides it.
                onFailureClick();
            }
        });
    }
}
