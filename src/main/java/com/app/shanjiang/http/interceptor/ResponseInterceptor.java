/*
 * Times each call and logs it through Logger with its status code, encoded path and elapsed
 * milliseconds. The response itself is passed on untouched.
 */
package com.app.shanjiang.http.interceptor;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: 响应拦截器，记录每个接口的地址、状态码和耗时，响应原样返回
 **/
public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Wall-clock time, so the measured span covers every later interceptor and the network
        // exchange.
        long startTime = System.currentTimeMillis();
        // An IOException thrown here passes straight up, and no log line is written for that call.
        Response response = chain.proceed(request);
        Logger.d("response " + response.code() + " " + request.url().encodedPath() + " "
                + (System.currentTimeMillis() - startTime) + "ms");
        return response;
    }
}
