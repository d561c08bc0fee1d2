package com.app.logreport.http;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Title: LogApiService
 * Description: 日志上报接口, 地址见 Constants
 */
public interface LogApiService {

    /**
     * 上传压缩好的日志文件
     */
    @Multipart
    @POST
    Observable<Response<ResponseBody>> uploadLogs(@Url String url, @PartMap Map<String, RequestBody> params);

    /**
     * 上报单条日志(json)
     */
    @POST
    Observable<Response<ResponseBody>> uploadLogs(@Url String url, @Body RequestBody body);
}
