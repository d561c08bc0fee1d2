/*
 * Gzip-compresses the request body only for requests whose URL starts with a fixed log-upload
 * prefix, and marks them with Content-Encoding: gzip. Every other request passes through
 * unchanged.
 */
package com.app.shanjiang.http.interceptor;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * description: gzip压缩
 **/
public class GZipInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.e("requestUrl:"+request.url().toString());
        // 仅压缩日志上报请求
        request = request.url().toString().startsWith("http://app-logs.example/app/log/")
                ? request.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(request.method(), gzip(request.body()))
                .build() : null;
        // A null request here means the URL did not match, so the original request is sent.
        if (request != null){
            return chain.proceed(request);
        } else {
            return chain.proceed(chain.request());
        }
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                // The value -1 marks the length as unknown, because the compressed size is known
                // only after writing. The body is therefore streamed without a fixed
                // Content-Length.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink writes the gzip trailer; without it the compressed body
                // would be incomplete.
                gzipSink.close();
            }
        };
    }
}
