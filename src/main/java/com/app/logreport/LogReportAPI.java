/*
 * Entry point of a logging and analytics reporter: init wires up a shared context, a local
 * database session, a report configuration, the report service and, from API 26, a network
 * callback, and only then sets the flag that every save method checks. The save methods build
 * LogInfo records from getBaseLogInfo, tag them with a log type ("2" crash, "3" logic), drop any
 * below the configured minimum level, and funnel them through saveLogInfo into the message queue.
 * BI events take a separate path that either reports at once through the service or queues a type
 * "4" unit. All state is static and shared across callers.
 */
package com.app.logreport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galnovel.statistics.bean.StatisticInfo;
import com.galnovel.statistics.upload.util.TimeCorrectManager;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.beans.LogLevel;
import com.app.logreport.beans.LogMessageUnit;
import com.app.logreport.beans.ReportConfig;
import com.app.logreport.dao.LogDaoMaster;
import com.app.logreport.dao.LogDaoSession;
import com.app.logreport.dao.LogInfoDao;
import com.app.logreport.http.LogReportService;
import com.app.logreport.queue.LogMessageQueueManager;
import com.app.logreport.receiver.NetworkCallbackImpl;
import com.app.logreport.storage.FileUtils;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.logreport.utils.StatisticUtils;
import com.app.logreport.utils.Utils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

@Route(path = "com.app.logreport.LogReportAPI")
public final class LogReportAPI {
    /**
     * Stays null until init or setReportConfig runs, so any method that reads it needs init to
     * have finished first.
     */
    public static ReportConfig REPORT_CONFIG = null;
    private static final String TAG = "LogReportAPI=";
    private static LogDaoMaster daoMaster;
    private static LogDaoSession daoSession;
    /**
     * Set only as the last step of init, so callers see false until the DAO, config, service and
     * network callback are all set up.
     */
    private static boolean isInited = false;
    private static ConnectivityManager sManager;
    private static NetworkCallbackImpl sNetworkCallback;

    /**
     * Unregisters only when API 26+ and a manager was obtained, which mirrors the conditions under
     * which initNetworkBackImpl registered the callback.
     */
    public static void unRegisterNetwork() {
        if (sManager != null && Build.VERSION.SDK_INT >= 26) {
            sManager.unregisterNetworkCallback(sNetworkCallback);
        }
    }

    private static void initNetworkBackImpl() {
        if (Build.VERSION.SDK_INT >= 26) {
            sNetworkCallback = new NetworkCallbackImpl();
            NetworkRequest request = new NetworkRequest.Builder().build();
            sManager = (ConnectivityManager) ContextUtils.getContext().getSystemService("connectivity");
            if (sManager != null) {
                sManager.registerNetworkCallback(request, sNetworkCallback);
            }
        }
    }

    /**
     * Repeated calls are ignored once init has completed. The context is stored first because
     * initDao and initNetworkBackImpl read it back through ContextUtils.
     */
    public static void init(Context context) {
        if (!isInited) {
            ContextUtils.setContext(context);
            initDao();
            initReportConfig(context);
            LogReportService.getInstance().start();
            initNetworkBackImpl();
            isInited = true;
        }
    }

    /**
     * Falls back to a default ReportConfig when the stored string is empty or parses to null, so
     * REPORT_CONFIG is non-null after init.
     */
    private static void initReportConfig(Context context) {
        String data = LogUtils.getReprotConfig(context);
        if (!TextUtils.isEmpty(data)) {
            ReportConfig config = JSON.parseObject(data, ReportConfig.class);
            if (config != null) {
                REPORT_CONFIG = config;
                return;
            }
        }
        REPORT_CONFIG = new ReportConfig();
    }

    /**
     * Replaces the config and prunes stored files of types "1" and "4" using the two max-stale
     * values from the new config.
     */
    public static void setReportConfig(ReportConfig config) {
        REPORT_CONFIG = config;
        FileUtils.deleteExpiredFiles("1", config.getLogMaxStale());
        FileUtils.deleteExpiredFiles("4", config.getLogBIMaxStale());
    }

    /**
     * Runs only while daoMaster is null, so the database is opened once and later calls reuse the
     * same session.
     */
    private static void initDao() {
        if (daoMaster == null) {
            LogDaoMaster.OpenHelper openHelper = new LogDaoMaster.DevOpenHelper(ContextUtils.getContext(), "sdjj_log.db", null);
            daoMaster = new LogDaoMaster(openHelper.getWritableDatabase());
            daoSession = daoMaster.newSession();
        }
    }

    /**
     * Lazily opens the database if init has not run yet, so callers can reach the DAO before init.
     */
    public static LogInfoDao getLogInfoDao() {
        if (daoSession == null) {
            initDao();
        }
        return daoSession.getLogInfoDao();
    }

    public static void saveLogInfo(LogInfo logInfo) {
        if (logInfo != null && isInited) {
            // A record is dropped when the configured minimum exceeds its level; with a minimum of
            // 3, a level 2 record returns here, while level 3 or higher goes on.
            if (REPORT_CONFIG.getLogMinLevel() > Utils.getIntegerSafety(logInfo.getLogLevel())) {
                return;
            }
            // Keep the auth token out of the log output
            JSONObject loggedInfo = JSON.parseObject(JSON.toJSONString(logInfo));
            loggedInfo.remove("token");
            Logger.e("LogReportAPI=API===" + loggedInfo.toJSONString());
            // The queued unit is built from a fresh serialization of the original logInfo, so it
            // still carries the token that was removed only from the printed copy.
            LogMessageUnit logMessageUnit = new LogMessageUnit(JSON.toJSONString(logInfo), logInfo.getLogType());
            LogMessageQueueManager.getInstace().putMessageToQueue(logMessageUnit);
        }
    }

    /**
     * Does nothing before init, because getBaseLogInfo then returns null.
     */
    public static void saveLogicLogInfo(@NonNull String msg, HashMap<String, String> data) {
        LogInfo logInfo = getBaseLogInfo(LogLevel.WARN);
        if (isInited && logInfo != null) {
            if (REPORT_CONFIG.getLogMinLevel() > Utils.getIntegerSafety(logInfo.getLogLevel())) {
                return;
            }
            logInfo.setMsg(msg);
            // A null map makes keySet throw inside mapToJSON's try block, so the data field
            // becomes an empty JSON object "{}".
            JSONObject jData = mapToJSON(data);
            logInfo.setData(jData.toJSONString());
            logInfo.setLogType("3");
            saveLogInfo(logInfo);
        }
    }

    /**
     * Unlike the map overload, a null data object leaves the data field unset.
     */
    public static void saveLogicLogInfo(@NonNull String msg, JSONObject data) {
        LogInfo logInfo = getBaseLogInfo(LogLevel.WARN);
        if (isInited && logInfo != null) {
            if (REPORT_CONFIG.getLogMinLevel() > Utils.getIntegerSafety(logInfo.getLogLevel())) {
                return;
            }
            logInfo.setMsg(msg);
            if (data != null) {
                logInfo.setData(data.toJSONString());
            }
            logInfo.setLogType("3");
            saveLogInfo(logInfo);
        }
    }

    /**
     * Keeps the caller's level and fields and only stamps the log type before the shared save
     * path.
     */
    public static void saveLogicLogInfo(LogInfo logInfo) {
        if (isInited && logInfo != null) {
            if (REPORT_CONFIG.getLogMinLevel() > Utils.getIntegerSafety(logInfo.getLogLevel())) {
                return;
            }
            logInfo.setLogType("3");
            saveLogInfo(logInfo);
        }
    }

    /**
     * Fatal-level record carrying the message and stack trace, tagged type "2".
     */
    public static void saveCrushLogInfo(String msg, String stack) {
        LogInfo logInfo = getBaseLogInfo(LogLevel.FATAL);
        if (isInited && logInfo != null) {
            if (REPORT_CONFIG.getLogMinLevel() > Utils.getIntegerSafety(logInfo.getLogLevel())) {
                return;
            }
            logInfo.setLogType("2");
            logInfo.setMsg(msg);
            logInfo.setStack(stack);
            saveLogInfo(logInfo);
        }
    }

    public static void saveBILogInfo(StatisticInfo statisticInfo) {
        if (isInited && statisticInfo != null) {
            // Events with no element id, no page name or no base info are discarded before the
            // level check.
            if (TextUtils.isEmpty(statisticInfo.elementId) || TextUtils.isEmpty(statisticInfo.pageName) || !statisticInfo.hasBaseInfo) {
                return;
            }
            if (REPORT_CONFIG.getLogMinLevel() > Utils.getIntegerSafety(statisticInfo.logLevel)) {
                return;
            }
            // A whitelisted uuid forces immediate reporting and also sends a counting event to the
            // analytics SDK.
            if (Utils.checkWhiteUUID(statisticInfo.uuid)) {
                statisticInfo.reportNow = true;
                onEventValue(statisticInfo);
            }
            // Updated for every event that passes the filters, so it holds the page name of the
            // most recent accepted event.
            StatisticUtils.FIRST_PAGE = statisticInfo.pageName;
            String logData = JSON.toJSONString(statisticInfo);
            Logger.e("LogReportAPI=BI===pageName: " + statisticInfo.pageName + "==elementId: " + statisticInfo.elementId + "==" + logData);
            // Immediate reports bypass the queue; all others are queued as type "4".
            if (statisticInfo.reportNow) {
                LogReportService.getInstance().doReport(logData);
            } else {
                LogMessageUnit logMessageUnit = new LogMessageUnit(logData, "4");
                LogMessageQueueManager.getInstace().putMessageToQueue(logMessageUnit);
            }
        }
    }

    /**
     * Any exception from the analytics call is swallowed and only logged, so a failure here never
     * interrupts saveBILogInfo.
     */
    public static void onEventValue(StatisticInfo statisticInfo) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uuid", statisticInfo.uuid);
            map.put("elementId", statisticInfo.elementId);
            map.put("pageName", statisticInfo.pageName);
            MobclickAgent.onEventValue(ContextUtils.getContext(), "loginfo", map, 1);
        } catch (Exception e) {
            Logger.e("onEventValue error");
        }
    }

    /**
     * Fills the device, app, session, network and server-corrected time fields. Token and uid are
     * set only when non-empty, so they stay unset otherwise.
     */
    public static LogInfo getBaseLogInfo(LogLevel level) {
        if (!isInited) {
            return null;
        }
        LogInfo logInfo = new LogInfo();
        logInfo.setOs("android");
        logInfo.setSysVer(LogUtils.getDeviceVersion());
        logInfo.setUuid(LogUtils.getUUID(ContextUtils.getContext()));
        logInfo.setChan(LogUtils.getChannel(ContextUtils.getContext()));
        logInfo.setAppType("3");
        logInfo.setAppVer(LogUtils.getVersionName(ContextUtils.getContext()));
        logInfo.setLogLevel(String.valueOf(level.getLevel()));
        logInfo.setSession(LogUtils.getSession());
        if (!TextUtils.isEmpty(LogUtils.getToken(ContextUtils.getContext()))) {
            logInfo.setToken(LogUtils.getToken(ContextUtils.getContext()));
        }
        if (!TextUtils.isEmpty(LogUtils.getTrackUserId(ContextUtils.getContext()))) {
            logInfo.setUid(LogUtils.getTrackUserId(ContextUtils.getContext()));
        }
        logInfo.setNetType(LogUtils.getNetworkState(ContextUtils.getContext()));
        logInfo.setLogTime(TimeCorrectManager.getInstance().getServiceTimeStamp());
        return logInfo;
    }

    /**
     * Copies each entry into a new JSON object; on an exception it returns whatever was copied so
     * far.
     */
    private static JSONObject mapToJSON(HashMap<String, String> hashMap) {
        JSONObject object = new JSONObject();
        try {
            for (String key : hashMap.keySet()) {
                object.put(key, hashMap.get(key));
            }
        } catch (Exception e) {
            Logger.e("LogReportAPI=parse json object error");
        }
        return object;
    }

    /**
     * Null records count as outside the whitelist.
     */
    private static boolean isLogForWhiteList(LogInfo logInfo) {
        if (logInfo != null) {
            return isUrlInWhiteList(logInfo.getUrl());
        }
        return false;
    }

    /**
     * Matches by substring, so any URL that contains a listed domain anywhere passes. The fixed
     * domain is checked before the configured list, which needs REPORT_CONFIG to be set.
     */
    public static boolean isUrlInWhiteList(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("api.logapp.example")) {
                return true;
            }
            for (String domain : REPORT_CONFIG.getLogDomainWhiteList()) {
                if (url.contains(domain)) {
                    return true;
                }
            }
        }
        return false;
    }
}
