/*
 * Records failed requests to the log-report library without changing what the caller receives. A
 * transport IOException is logged and rethrown. A completed response is inspected afterwards, and
 * its body is read from a copy of the buffer so the caller can still consume it. Only URLs on
 * LogReportAPI's white list are recorded, and any failure while analysing a response is swallowed
 * so that reporting cannot break the request.
 */
package com.app.shanjiang.http.interceptor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allen.library.utils.NetUtils;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.beans.LogLevel;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.util.EmptyUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * description: 异常统计拦截器
 **/
public class ExceptionInterceptor implements Interceptor {

    private static final int HTTP_OK = 200;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        Request request = chain.request();
        try {
            // The exception is rethrown after recording, so the callers up the chain still see the
            // failure.
            response = chain.proceed(request);
        } catch (IOException e) {
            saveLogInfo(e, request);
            throw e;
        }
        analysisResponse(response);
        return response;
    }

    /**
     * 记录异常数据
     *
     * @param e       exception info
     * @param request request info
     */
    private void saveLogInfo(Exception e, Request request) {
        // No record is made while offline, so errors raised while there is no connection are not
        // reported.
        if (!NetUtils.isNetworkConnected()) {
            return;
        }
        LogInfo logInfo = LogReportAPI.getBaseLogInfo(LogLevel.ERROR);
        if (EmptyUtil.isEmpty(request) || EmptyUtil.isEmpty(logInfo)) {
            return;
        }
        String url = request.url().toString();
        // 不在白名单内的接口不进行数据存储
        if (!LogReportAPI.isUrlInWhiteList(url)) {
            return;
        }
        logInfo.setUrl(request.url().toString());
        logInfo.setMsg(e.getMessage());
        logInfo.setStack(getStackTrace(e));
        logInfo.setLogType("1");
        LogReportAPI.saveLogInfo(logInfo);
    }

    /**
     * 输出堆栈信息
     *
     * @param e exception信息
     * @return 堆栈信息
     */
    private String getStackTrace(Exception e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        try {
            // The trace is written into the StringWriter, and the PrintWriter is closed in finally
            // even if printing fails.
            e.printStackTrace(printWriter);
            return writer.toString();
        } finally {
            printWriter.close();
        }
    }


    /**
     * 解析Response
     *
     * @param response response
     */
    private void analysisResponse(Response response) {
        try {
            if (EmptyUtil.isEmpty(response)) {
                return;
            }
            ResponseBody responseBody = response.body();
            Request request = response.request();
            if (responseBody == null || !LogReportAPI.isUrlInWhiteList(request.url().toString())) {
                return;
            }
            LogInfo logInfo = LogReportAPI.getBaseLogInfo(LogLevel.ERROR);
            if (EmptyUtil.isEmpty(logInfo)) {
                return;
            }
            String requestID = request.header("X-Request-ID");
            BufferedSource source = responseBody.source();
            // Buffers the whole body. Reading from a clone leaves the original bytes in the source
            // for the caller. The body is always decoded as UTF-8, whatever charset the response
            // declares.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            String responseResult = buffer.clone().readString(charset);
            // An HTTP 200 response is logged, with respState "1", only when the parsed body
            // reports none of the three success flags and carries a non-empty message. Any other
            // status logs the raw body as the message, with respState "0".
            if (response.code() == HTTP_OK) {
                // A body that is not JSON throws here and is caught below, so nothing is recorded
                // for it.
                BaseBean bean = JSON.parseObject(responseResult, BaseBean.class);
                if (EmptyUtil.isNotEmpty(bean)){
                    if (bean.success() || bean.goSuccess() || bean.uploadEventSuccess()
                            || TextUtils.isEmpty(bean.getMessage())) {
                        return;
                    }
                    logInfo.setStatCode(String.valueOf(response.code()));
                    logInfo.setUrl(request.url().toString());
                    logInfo.setResult(bean.getResult());
                    logInfo.setSubCode(bean.getSubCode());
                    logInfo.setMsg(bean.getMessage());
                    logInfo.setLogLevel(String.valueOf(LogLevel.ERROR.getLevel()));
                    logInfo.setLogType("1");
                    // The trace id is the request's X-Request-ID header, or null if the request
                    // had none.
                    logInfo.setTraceId(requestID);
                    logInfo.setRespState("1");
                    LogReportAPI.saveLogInfo(logInfo);
                }
            } else {
                logInfo.setStatCode(String.valueOf(response.code()));
                logInfo.setUrl(request.url().toString());
                logInfo.setMsg(responseResult);
                logInfo.setRespState("0");
                logInfo.setLogLevel(String.valueOf(LogLevel.ERROR.getLevel()));
                logInfo.setTraceId(requestID);
                logInfo.setLogType("1");
                LogReportAPI.saveLogInfo(logInfo);
            }
        } catch (Exception e) {
            Logger.e("analysis response failed");
        }
    }
}
