/*
 * Rewrites the scheme, host and port of each outgoing request to those parsed from
 * JsonRequest.HOST. The path, query and fragment of the request are kept. JsonRequest.HOST is read
 * on every call, so a new value applies from the next request on.
 */
package com.app.shanjiang.http.interceptor;

import com.app.shanjiang.net.JsonRequest;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: 接口域名拦截器，把请求的协议、域名和端口换成当前的接口域名 JsonRequest.HOST
 **/
public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The "api.php?" text is removed before parsing, so only the host part of the configured
        // address is used as the base.
        HttpUrl baseUrl = HttpUrl.parse(JsonRequest.HOST.replace("api.php?", ""));
        HttpUrl oldHttpUrl = originalRequest.url();
        // An unparsable host, or a request already on it, goes out unchanged.
        if (baseUrl == null || (baseUrl.scheme().equals(oldHttpUrl.scheme())
                && baseUrl.host().equals(oldHttpUrl.host()) && baseUrl.port() == oldHttpUrl.port())) {
            return chain.proceed(originalRequest);
        }
        // Only the three host parts are replaced, so the request keeps its own path and query
        // parameters on the new host.
        HttpUrl newHttpUrl = oldHttpUrl.newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.host())
                .port(baseUrl.port())
                .build();
        return chain.proceed(originalRequest.newBuilder().url(newHttpUrl).build());
    }
}
