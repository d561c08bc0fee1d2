/*
 * Sends statistics through AsyncHttpClient's shared post helpers, each request built on its common
 * parameters. uploadEvent attaches its own handler so it can prune the local event database after
 * a batch is accepted, and a failure only logs. sendHealthBeat posts just the common parameters.
 * sendDeviceEvent adds a JSON-encoded DeviceUploadBean under the device key.
 */
package com.app.shanjiang.statistics.api;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.TimeUtils;
import com.app.shanjiang.util.UUID;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.bean.ConvertAnaysls;
import com.galnovel.statistics.bean.DeviceUploadBean;
import com.galnovel.statistics.bean.EventUploadBean;
import com.loopj.android.http.TextHttpResponseHandler;
import com.orhanobut.logger.Logger;

import org.apache.http.Header;

import java.util.List;
import java.util.Map;

/**
 * 统计服务器的批量事件上传、心跳和设备事件（DeviceUploadBean 的 INSTALL、SYSTEM_LOGIN、APP_EXIT 等）
 */
public class AnalysisHttpClient {

    /**
     * 上传一批本地保存的事件，服务端收到（HTTP 200）后从本地库删除这批事件，下一轮再传后面的
     */
    public static void uploadEvent(final EventUploadBean bean) {
        AsyncHttpClient.post("app/event/batch", bean, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Deletes only the ids of this bean's own records, not whatever is in the database
                // now, so events saved after the batch was built survive for the next round.
                deleteUploaded(bean.getEvent_record());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Logger.e("uploadEvent error " + statusCode + " " + throwable);
            }
        });
    }

    static void deleteUploaded(List<ConvertAnaysls> records) {
        // Returns early when there is nothing to delete or when AnalysisManager has no context
        // yet, because getDaoSession needs one.
        if (records == null || records.isEmpty() || AnalysisManager.sContext == null) {
            return;
        }
        // For example, two records with event ids a and b become the array {a, b}, passed in a
        // single delete call.
        String[] eventIds = new String[records.size()];
        for (int i = 0; i < eventIds.length; i++) {
            eventIds[i] = records.get(i).getEvent_id();
        }
        AnalysisManager.getDaoSession(AnalysisManager.sContext).getCbdAnayslsDao().deleteAnaysls(eventIds);
    }

    /**
     * 心跳：告诉统计服务器应用还在前台使用
     */
    public static void sendHealthBeat() {
        AsyncHttpClient.post("app/health", AsyncHttpClient.commonParams());
    }

    /**
     * 设备事件，type 为 DeviceUploadBean 的采集类型（"3" 用户登录、"5" 退出单个 app、"6" 退出系统 ...）
     */
    public static void sendDeviceEvent(String type) {
        DeviceUploadBean bean = new DeviceUploadBean();
        bean.setCollect_type(type);
        bean.setUser_id(UserInfoCache.getInstance().getTrackUserId(MainApp.getAppInstance()));
        // Each device event gets a fresh id and a timestamp taken at call time.
        bean.setEvent_id(UUID.createUUID());
        bean.setLog_time(TimeUtils.millis2String(System.currentTimeMillis()));
        Map<String, String> common = AsyncHttpClient.commonParams();
        // The bean goes out as one JSON string value under device, nested inside the JSON body
        // that post builds from this map.
        common.put("device", com.alibaba.fastjson.JSON.toJSONString(bean));
        AsyncHttpClient.post("app/device", common);
    }
}
