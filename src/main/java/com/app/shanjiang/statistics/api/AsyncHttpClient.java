/*
 * Builds and sends statistics requests. Each public sender starts from commonParams, merges the
 * caller's parameters, and hands the map to post. post lazily creates one shared loopj client,
 * serializes the body as JSON and sends it to EVENT_HOST plus a path. caseSessionId manages
 * session ids and sends nothing. This class's name matches the loopj client's name, so the library
 * type is written fully qualified.
 */
package com.app.shanjiang.statistics.api;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.AppUtils;
import com.app.shanjiang.util.TimeUtils;
import com.app.shanjiang.util.UUID;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.orhanobut.logger.Logger;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 统计服务器（appevent）的请求：页面停留、点击事件、会话切换。请求体为 JSON，带上公共参数；结果不影响页面，失败只记日志。
 * 与接口一样，系统属性 shanjiang.host（如 http://127.0.0.1:8080）把统计服务器也指向本机
 */
public class AsyncHttpClient {

    /**
     * Read once when the class loads, so setting the property later has no effect. The trailing
     * slash lets paths such as "app/page" join directly.
     */
    public static final String EVENT_HOST = System.getProperty("shanjiang.host") != null
            ? System.getProperty("shanjiang.host") + "/" : "http://appevent.example/";

    private static com.loopj.android.http.AsyncHttpClient sClient;

    /**
     * Synchronized so that two threads reaching post first cannot create two clients. The
     * 15-second timeout is set only when the client is created.
     */
    public static synchronized void init() {
        if (sClient == null) {
            sClient = new com.loopj.android.http.AsyncHttpClient();
            sClient.setTimeout(15 * 1000);
        }
    }

    /**
     * 离开页面时上报：页面参数加停留时间（毫秒）
     */
    public static void actionPage(long stayTime, RequestParams params) {
        Map<String, String> body = commonParams();
        body.put("stay_time", String.valueOf(stayTime));
        // Caller parameters are merged after stay_time and the common fields, so a caller key with
        // the same name overwrites them.
        putAll(body, params);
        post("app/page", body);
    }

    /**
     * 点击事件上报
     */
    public static void eventAction(RequestParams params) {
        Map<String, String> body = commonParams();
        putAll(body, params);
        post("app/event", body);
    }

    /**
     * 回到前台：在后台超过 AnalysisManager 设定的会话时长（outTime 为退到后台的时间，0 表示没有记录）就换一个新的会话 id
     */
    public static void caseSessionId(long inTime, long outTime) {
        // A missing session id forces a new one whatever the times are; otherwise the rule decides
        // from inTime and outTime.
        if (AnalysisManager.getSessionId() == null || AnalysisManager.sessionIdChangeRule(inTime, outTime)) {
            AnalysisManager.newSessionId();
        }
    }

    /**
     * 每个请求都带的参数
     */
    static Map<String, String> commonParams() {
        MainApp app = MainApp.getAppInstance();
        // LinkedHashMap keeps insertion order, so the JSON body lists its keys in the order they
        // are put.
        Map<String, String> params = new LinkedHashMap<>();
        // May be null before any session starts. fastjson leaves null map values out by default,
        // so the key is then simply absent from the body.
        params.put("session_id", AnalysisManager.getSessionId());
        params.put("user_id", UserInfoCache.getInstance().getTrackUserId(app));
        params.put("uuid", UUID.getUUID());
        params.put("channel", Util.getChannel(app));
        params.put("version", AppUtils.getVersion());
        params.put("os", "android");
        params.put("log_time", TimeUtils.millis2String(System.currentTimeMillis()));
        return params;
    }

    private static void putAll(Map<String, String> body, RequestParams params) {
        if (params != null && !params.empty()) {
            // Converts through JSON text, because this code reads RequestParams only through
            // formJsonString. Keys already in body are replaced by the caller's values.
            body.putAll(JSON.parseObject(params.formJsonString(), new com.alibaba.fastjson.TypeReference<LinkedHashMap<String, String>>() {
            }));
        }
    }

    static void post(String path, Object body) {
        post(path, body, null);
    }

    /**
     * @param handler 为 null 时不处理结果
     */
    static void post(String path, Object body, TextHttpResponseHandler handler) {
        // Makes sure the client exists even if init was never called.
        init();
        // The default handler ignores successes and only logs failures.
        if (handler == null) {
            handler = new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Logger.e("statistics " + statusCode + " " + throwable);
                }
            };
        }
        try {
            // The body may be a Map or a bean such as EventUploadBean, and fastjson serializes
            // either. The text is sent as UTF-8.
            StringEntity entity = new StringEntity(JSON.toJSONString(body), "UTF-8");
            sClient.post(MainApp.getAppInstance(), EVENT_HOST + path, entity, "application/json", handler);
        } catch (Exception e) {
            Logger.e("statistics post error " + e.getMessage());
        }
    }
}
