/*
 * Times each phase of an OkHttp call and reports it through LogReportAPI, using one instance per
 * call created by FACTORY. The callbacks stamp System.nanoTime pairs for DNS, connect, TLS,
 * request headers and the whole call, and record the server IP, status code and a success flag.
 * getLogInfo turns those pairs into millisecond durations. Connect failures, call failures and
 * HTTP status 400 or above are saved as ERROR entries only while a network connection is reported,
 * and callEnd saves an INFO entry when success reporting is enabled. The static saveApiRequestLog
 * and getCommonParams serve API-level error records sent to AnalysisManager.
 */
package com.app.shanjiang.http;

import android.text.TextUtils;

import com.allen.library.utils.NetUtils;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.dao.CbdApi;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.beans.LogLevel;
import com.app.logreport.beans.ReportConfig;
import com.app.shanjiang.main.MainApp;
import com.orhanobut.logger.Logger;

import io.reactivex.annotations.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用于统计网络请求性能
 */
public class HttpEventListener extends EventListener {
    /**
     * Creates a fresh listener for every call, so the timing fields are never shared between
     * calls; the atomic counter hands out increasing ids 1, 2, 3 across all calls.
     */
    public static final EventListener.Factory FACTORY = new EventListener.Factory() {

        final AtomicLong nextCallId = new AtomicLong(1L);

        @Override
        public EventListener create(Call call) {
            long callId = nextCallId.getAndIncrement();
            return new HttpEventListener(callId, call.request().url(), System.nanoTime());
        }
    };

    /**
     * Random UUID per listener, set on every LogInfo built by this instance, so entries from the
     * same call share it.
     */
    public String traceId;

    // 接口请求Url
    private HttpUrl url;
    // CallStart时间
    private long callStart;
    // CallEnd时间
    private long callEnd;
    // DNSStart
    private long dnsStart;
    // DNSEnd
    private long dnsEnd;
    // SSLStart
    private long sslStart;
    // SSLEnd
    private long sslEnd;
    // ConnStart
    private long connStart;
    // ConnEnd
    private long connEnd;
    // TTFBStart
    private long ttfbStart;
    // TTFBEnd
    private long ttfbEnd;
    // 状态码
    private String statCode;
    // 请求响应状态
    private String respState = "1"; // 默认成功
    // ip地址
    private String serverIp;


    /**
     * Only the url is kept and a traceId generated; the call start is stamped later in callStart.
     */
    public HttpEventListener(long callId, HttpUrl url, long callStartNanos) {
        url.newBuilder();
        traceId = UUID.randomUUID().toString();
        this.url = url;
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        callStart = System.nanoTime();
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        dnsStart = System.nanoTime();
        super.dnsStart(call, domainName);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        dnsEnd = System.nanoTime();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        connStart = System.nanoTime();
        // Each connect attempt overwrites this, so after several attempts the last address is the
        // one reported.
        serverIp = inetSocketAddress.getAddress().getHostAddress();
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        sslStart = System.nanoTime();
    }

    @Override
    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        sslEnd = System.nanoTime();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        connEnd = System.nanoTime();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // Marks the call failed, so respState "0" also appears in any later callEnd or callFailed
        // entry for this call.
        connEnd = System.nanoTime();
        respState = "0";
        // Connect failures are saved only while NetUtils reports a connection.
        if (NetUtils.isNetworkConnected()) {
            LogInfo logInfo = getLogInfo(LogLevel.ERROR, "ConnectFailed:" + ioe.getMessage());
            LogReportAPI.saveLogInfo(logInfo);
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        // The ttfb pair spans the writing of the request headers, from requestHeadersStart to
        // requestHeadersEnd.
        ttfbStart = System.nanoTime();
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        ttfbEnd = System.nanoTime();
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        statCode = String.valueOf(response.code());
        // Codes above 399 count as failures; for example, a 404 sets respState "0" and saves an
        // ERROR entry that, unlike the other entries, carries statCode "404".
        if (response.code() > 399 && NetUtils.isNetworkConnected()) {
            respState = "0";
            LogInfo logInfo = getLogInfo(LogLevel.ERROR, "StateError:" + response.message(), true);
            LogReportAPI.saveLogInfo(logInfo);
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        callEnd = System.nanoTime();
        // Successful calls are reported only when ReportConfig enables it, and the entry still
        // carries respState "0" if an earlier connect attempt failed.
        if (ReportConfig.isReportSuccess()) {
            LogInfo logInfo = getLogInfo(LogLevel.INFO, "");
            LogReportAPI.saveLogInfo(logInfo);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        callEnd = System.nanoTime();
        respState = "0";
        if (NetUtils.isNetworkConnected()) {
            LogInfo logInfo = getLogInfo(LogLevel.ERROR, "CallFailed:" + ioe.getMessage());
            LogReportAPI.saveLogInfo(logInfo);
        }
    }

    /**
     * Converts a nanosecond pair to whole milliseconds, or returns "-1" when either stamp was
     * never set; for example, start 5,000,000 and end 17,500,000 give "12" after integer division.
     */
    private String getTimeInterval(long tEnd, long tStart) {
        if (tEnd == 0 || tStart == 0) {
            return "-1";
        }
        return String.valueOf((tEnd - tStart) / 1000000);
    }

    private LogInfo getLogInfo(LogLevel level, String msg) {
        return getLogInfo(level, msg, false);
    }

    /**
     * Builds the record for API-level errors: the response state is always "0", the trace type
     * includes the app token, and the request URL is the API name plus the common params, left
     * unset when the name is empty.
     */
    private static CbdApi getCbdApi(String url, String message) {
        CbdApi cbdApi = new CbdApi();
        cbdApi.setResponseState("0");
        cbdApi.setPlatformType("Android");
        cbdApi.setTraceType("Api_" + MainApp.getAppInstance().getToken());
        cbdApi.setErrorMsg(message);
        if (!TextUtils.isEmpty(url)) {
            cbdApi.setRequestUrl(url + "?" + getCommonParams());
        }
        return cbdApi;
    }

    /**
     * Same joining as in AbstractCommonObserver: pairs are separated by "&" with the trailing one
     * removed, and "" is returned when the interceptor or its map is missing.
     */
    public static String getCommonParams() {
        if (HttpHelper.getsCommonParameterInterceptor() == null) {
            return "";
        }
        if (HttpHelper.getsCommonParameterInterceptor().getParameterMaps() == null) {
            return "";
        }

        Map<String, String> paramsMap = HttpHelper.getsCommonParameterInterceptor().getParameterMaps();
        StringBuilder sb = new StringBuilder();
        String key;
        for (Iterator iterator = paramsMap.keySet().iterator(); iterator.hasNext(); sb.append("&")) {
            key = String.valueOf(iterator.next());
            String value = paramsMap.get(key);
            sb.append(key);
            sb.append("=");
            sb.append(value);
        }
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Called from AbstractCommonObserver for failing results and API exceptions; builds a CbdApi
     * and hands it to AnalysisManager.
     */
    public static void saveApiRequestLog(String url, String message) {
        AnalysisManager.saveApiRequestLog(MainApp.getAppInstance(), getCbdApi(url, message));
    }

    /**
     * Returns null when no base LogInfo is available or the URL is not in LogReportAPI's white
     * list, so only listed URLs get performance entries.
     */
    private LogInfo getLogInfo(LogLevel level, String msg, boolean saveStatCode) {
        LogInfo logInfo = LogReportAPI.getBaseLogInfo(level);
        if (logInfo == null || !LogReportAPI.isUrlInWhiteList(url.toString())) {
            return null;
        }
        Logger.e("ExceptionInterceptor_RequestFailed:" + url.toString());
        logInfo.setUrl(url.toString());
        logInfo.setServerIp(serverIp);
        // Each duration is "-1" for a phase whose callbacks never fired on this call, such as a
        // DNS lookup or TLS handshake that did not happen.
        logInfo.setDnsTime(getTimeInterval(dnsEnd, dnsStart));
        logInfo.setSslTime(getTimeInterval(sslEnd, sslStart));
        logInfo.setConnTime(getTimeInterval(connEnd, connStart));
        logInfo.setTtfb(getTimeInterval(ttfbEnd, ttfbStart));
        logInfo.setRespTime(getTimeInterval(callEnd, callStart));
        logInfo.setRespState(respState);
        // Only the status-code path passes true, so other entries leave statCode unset even when a
        // response code was seen.
        if (saveStatCode) {
            logInfo.setStatCode(statCode);
        }
        logInfo.setMsg(msg);
        logInfo.setTraceId(traceId);
        logInfo.setLogType("1");
        return logInfo;
    }

}
