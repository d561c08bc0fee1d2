/*
 * Holds one shared Retrofit setup for the app. init stores the Application. setBaseUrl and
 * setOkClient record the base address and the client. createApi builds Retrofit lazily from them
 * and returns a service implementation. Changing either setting drops the cached Retrofit, so the
 * next createApi rebuilds with the new values. The stored Application is static and is what
 * getContext hands to the other utility classes.
 */
package com.allen.library;

import android.app.Application;
import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

/**
 * describe：网络请求工具类: init 之后用 config() 设置 baseUrl 与 OkHttpClient, createApi 生成接口实例
 */
public class RxHttpUtils {

    private static RxHttpUtils instance;
    /**
     * Static, so every caller of getContext shares it even though init is an instance method.
     */
    private static Application context;

    private String baseUrl;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;

    public static RxHttpUtils getInstance() {
        if (instance == null) {
            synchronized (RxHttpUtils.class) {
                if (instance == null) {
                    instance = new RxHttpUtils();
                }
            }
        }
        return instance;
    }

    public RxHttpUtils init(Application app) {
        context = app;
        return this;
    }

    public static Context getContext() {
        if (context == null) {
            // Thrown whenever getContext runs before init, so NetUtils, SPUtils and ToastUtils all
            // fail this way until init has been called.
            throw new ExceptionInInitializerError("请先在全局Application中调用 RxHttpUtils.getInstance().init(this) 初始化！");
        }
        return context;
    }

    /**
     * 全局配置
     */
    public RxHttpUtils config() {
        // Returns the same instance only so the setters can be chained after it.
        return this;
    }

    public RxHttpUtils setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        // Cleared so the next getRetrofit rebuilds with this value; service objects already
        // created keep the old address.
        retrofit = null;
        return this;
    }

    public RxHttpUtils setOkClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        retrofit = null;
        return this;
    }

    /**
     * Synchronized so concurrent createApi calls build at most one Retrofit. baseUrl must be set
     * first, since the Retrofit builder rejects a null base URL.
     */
    private synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // 字符串响应走 Scalars, 其余按 json 解析成接口声明的类型
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient != null ? okHttpClient : new OkHttpClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * 使用全局参数创建请求
     *
     * @param cls Class
     * @param <K> K
     * @return 返回
     */
    public static <K> K createApi(Class<K> cls) {
        // Each call makes a new service implementation from the shared Retrofit.
        return getInstance().getRetrofit().create(cls);
    }
}
