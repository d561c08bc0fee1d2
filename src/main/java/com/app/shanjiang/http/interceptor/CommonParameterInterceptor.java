/*
 * Appends the shared parameters, a timestamp and a signature to the query string of every request
 * passing through. The parameters come from the map given to the constructor, which callers may
 * keep mutating. The signature is computed last, over the URL that already holds everything else.
 */
package com.app.shanjiang.http.interceptor;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.pay.Keys;
import com.app.shanjiang.tool.MD5;
import com.app.shanjiang.tool.Util;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: 全局的公共参数拦截器, 适用于所有参数都相同的情况
 **/
public class CommonParameterInterceptor implements Interceptor {
    /**
     * The constructor discards this TreeMap and keeps the caller's map by reference.
     * getParameterMaps returns that same object.
     */
    private Map<String, String> parameterMaps = new TreeMap<>();

    public CommonParameterInterceptor(Map<String, String> parameterMaps) {
        this.parameterMaps = parameterMaps;
    }


    public Map<String, String> getParameterMaps() {
        return parameterMaps;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl oldHttpUrl = originalRequest.url();
        String rawUrl = oldHttpUrl.url().toString();
        boolean mFixVersion = true;
        //以下接口不使用固定版本参数
        if (rawUrl.contains("m=Goods&a=home") || rawUrl.contains("m=Goods&a=info") || rawUrl.contains("m=Users&a=logout")) {
            mFixVersion = false;
        }
        HttpUrl.Builder newUrlBuilder = oldHttpUrl.newBuilder();
        // A null or empty map adds nothing here, but timestamp and sign are still appended.
        if ((null != parameterMaps) && (parameterMaps.size() > 0)) {
            for (Map.Entry<String, String> entry : parameterMaps.entrySet()) {
                if (entry.getKey().equals("g")) {
                    //版本控制
                    if (mFixVersion)
                        newUrlBuilder.addQueryParameter(entry.getKey(), "Api3_3_10");
                    else
                        newUrlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                } else {
                    newUrlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        long sTime = MainApp.getAppInstance().getSTime();
        newUrlBuilder.addQueryParameter("timestamp", "" + sTime);//公共加密参数
        String secretCode = Keys.MKF_SECRET_CODE;
        //加密签名
        Logger.e("build().url().toString()" + newUrlBuilder.build().url().toString());
        // sign = MD5(secret + MD5(signData)). signData is derived from the URL with the parameters
        // and timestamp but without sign itself, so sign must be added last.
        newUrlBuilder.addQueryParameter("sign", MD5.Md5(secretCode + MD5.Md5(Util.getSignData(newUrlBuilder.build().url().toString()))));
        final Request newRequest = originalRequest.newBuilder()
                .url(newUrlBuilder.build())
                .build();
        return chain.proceed(newRequest);
    }


}
