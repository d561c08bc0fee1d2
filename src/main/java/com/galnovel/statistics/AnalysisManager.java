/*
 * Static hub for analytics: it holds one DAO master and session over the DB_NAME database, the
 * current session id, and host-supplied callback objects that perform the network requests. init
 * should run first; it stores the context, stamps the touch time, creates a session id and opens
 * the database. Events are persisted by the save methods, which also start LoopPushMessageService
 * while its running flag is false. The request methods forward to the registered callbacks and
 * throw IllegalArgumentException when a required callback is absent. checkSessionIdChangeHttp
 * rotates the session id after inactivity or a day change and then reissues the public request.
 */
package com.galnovel.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.galnovel.statistics.bean.EventUploadBean;
import com.galnovel.statistics.dao.AnalysisDaoMaster;
import com.galnovel.statistics.dao.AnalysisDaoSession;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.dao.CbdApi;
import com.galnovel.statistics.http.HealthBeatAction;
import com.galnovel.statistics.http.RequestActionEvent;
import com.galnovel.statistics.http.RequestActionPage;
import com.galnovel.statistics.http.RequestActionPublic;
import com.galnovel.statistics.http.RequestParams;
import com.galnovel.statistics.http.RequestSessionIdChange;
import com.galnovel.statistics.http.UploadActionEvent;
import com.galnovel.statistics.upload.service.LoopPushMessageService;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.util.List;
import java.util.UUID;

/**
 * @describe ：统计分析管理类
 */
public class AnalysisManager {
    /**
     * Fired after a stored event whose funType is in the fixed list inside saveEventActionLog; it
     * receives sContext, not the context passed to the save call.
     */
    public interface InsertSuccessListener {
        void onSuccess(Context context);
    }
    /******访问session是否重置的阙值事件(毫秒)*****/
    private static long mChangeSessionIdTime = 30 * 1000;
    /*数据库文件名称**/
    public static final String DB_NAME = "tjj_analysis.db";
    /**
     * Created lazily by getDaoMaster and reused; daoSession is likewise built once from it and
     * shared by all save calls.
     */
    private static AnalysisDaoMaster daoMaster;
    private static AnalysisDaoSession daoSession;
    /**
     * Replaced with a random UUID by newSessionId; null until init or newSessionId has run.
     */
    private static String sessionId;
    private static String lastPageCode; /*进入页面的code码*/
    private static String eventId; /*最后一次保存action 的事件Id*/
    private static String funType; /*最后一次保存action的方法类型*/
    /**
     * Zero means no touch has been recorded yet, which sessionIdChangeRule treats as no change.
     */
    private static long touchTime;/*活跃状态的时间时间*/
    /**
     * Only read in this class; while it is false, every save call starts LoopPushMessageService
     * again.
     */
    public static boolean isLoopPushMessageServiceRunning; /*是否启动推送消息服务*/
    /**事件触发埋点监听***/
    public static Context sContext;
    public static InsertSuccessListener insertSuccessListener;
    private static RequestParams requestParams;
    private static RequestActionPage requestActionPage;
    private static RequestActionPublic requestActionPublic;
    private static RequestActionEvent requestActionEvent;
    private static UploadActionEvent sUploadActionEvent;
    private static HealthBeatAction sHealthBeatAction;
    private static RequestSessionIdChange sRequestSessionIdChange;
    public static final int UPLOAD_API_EVENT_SIZE = 40;/*每次上传事件记录个数*/
    public static final int UPLOAD_EVENT_SIZE = 20;/*每次上传事件记录个数*/
    /**
     * Ensures the public request fires only on the first setRequestActionPublic call.
     */
    private static boolean initRequestPubicActionHttp;/*初始化请求*/
    private static long startTime;/****记录进入页面的时间****/
    private static final String TAG = "AnalysisManager";

    public static void setInsertSuccessListener(InsertSuccessListener insertSuccessListener) {
        AnalysisManager.insertSuccessListener = insertSuccessListener;
    }

    /**
     * Setting the touch time here makes the first checkSessionIdChangeHttp measure inactivity from
     * init rather than from zero.
     */
    public static void init(Context context) {
        sContext = context;
        setTouchTime(System.currentTimeMillis());
        newSessionId();
        getDaoSession(context);
    }

    /**
     * 创建 会话
     *
     * @param context
     * @return
     */
    public static AnalysisDaoSession getDaoSession(Context context) {
        // Later calls return the cached session and ignore their context argument.
        if (null == daoSession) {
            AnalysisDaoMaster daoMaster = getDaoMaster(context);
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 得到DaoMaster
     *
     * @param context
     * @return
     */
    private static AnalysisDaoMaster getDaoMaster(Context context) {
        if (null == daoMaster) {
            // Opens or creates the database file named DB_NAME with a null cursor factory and
            // keeps the writable database.
            AnalysisDaoMaster.OpenHelper helper = new AnalysisDaoMaster.DevOpenHelper(context, DB_NAME, null);
            daoMaster = new AnalysisDaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /*创建sessionid**/
    public static void newSessionId() {
        sessionId = UUID.randomUUID().toString();
    }

    /***获取sessionId****/
    public static String getSessionId() {
        return sessionId;
    }

    /**
     * Replaces the 30 000 ms default threshold used by sessionIdChangeRule; the value is in
     * milliseconds.
     */
    public static void setSessionDelayTime(long sessionDelayTime) {
        AnalysisManager.mChangeSessionIdTime = sessionDelayTime;
    }

    public static String getLastPageCode() {
        return lastPageCode;
    }

    public static void setLastPageCode(String lastPageCode) {
        AnalysisManager.lastPageCode = lastPageCode;
    }

    public static String getEventId() {
        return eventId;
    }

    public static void setEventId(String eventId) {
        AnalysisManager.eventId = eventId;
    }

    public static String getFunType() {
        return funType;
    }

    public static void setFunType(String funType) {
        AnalysisManager.funType = funType;
    }

    /*设置请求页面行为参数**/
    public static void setPageActionParams(RequestParams requestParams) {
        AnalysisManager.requestParams = requestParams;
    }
    /*设置批量上传事件的回调参数**/
    public static void setUploadActionEvent(UploadActionEvent uploadActionEvent) {
        AnalysisManager.sUploadActionEvent = uploadActionEvent;
    }

    /*执行请求上传接口操作回调**/
    public static void batchRequestEventActionHttp(EventUploadBean uploadBean) {
        // Also throws when uploadBean is null, although the message names only the callback.
        if (sUploadActionEvent != null && uploadBean != null) {
            sUploadActionEvent.actionUpload(uploadBean);
        } else {
            throw new IllegalArgumentException("sUploadActionEvent is not be null");
        }
    }

    /*执行心跳请求操作回调**/
    public static void actionHealthBeat() {
        if (sHealthBeatAction != null) {
            sHealthBeatAction.healthHeatAction();
        } else {
            throw new IllegalArgumentException("sHealthBeatAction is not be null");
        }
    }
    /*设置心跳请求操作回调**/
    public static void setHealthBeatAction(HealthBeatAction healthBeatAction) {
        sHealthBeatAction = healthBeatAction;
    }
    /*公共请求补充参数对象***/
    public static void setRequestActionPublic(RequestActionPublic requestAction) {
        AnalysisManager.requestActionPublic = requestAction;
        // Later calls only swap the callback; they do not send the public request again.
        if (!initRequestPubicActionHttp) {
            initRequestPubicActionHttp = true;
            requestActionPublic();
        }
    }
    /*sessionId改变对象***/
    public static void setRequestSessionIdChange(RequestSessionIdChange requestSessionIdChange) {
        AnalysisManager.sRequestSessionIdChange = requestSessionIdChange;
    }
    /*执行action ui请求操作回调**/
    private static void requestActionPublic() {
        // Reached from setRequestActionPublic only after assignment, so the throw applies only if
        // null was passed in.
        if (requestActionPublic == null) {
            throw new IllegalArgumentException("RequestSessionIdChange is not null");
        }
        requestActionPublic.actionPublic();
    }
    /*设置action 界面请求处理的回调***/
    public static void setRequestActionPage(RequestActionPage requestAction) {
        AnalysisManager.requestActionPage = requestAction;
    }
    /*设置action 事件请求处理的回调***/
    public static void setRequestActionEvent(RequestActionEvent requestAction) {
        AnalysisManager.requestActionEvent = requestAction;
    }
    /*执行请求操作回调**/
    public static void requestPageActionHttp() {
        long currentTime = System.currentTimeMillis();
        // Example: startTime 1 000 000 and now 1 045 000 gives a stayTime of 45 000 ms.
        long stayTime = currentTime - AnalysisManager.getStartTime();
        // With null or empty params nothing is sent, and a missing page callback then goes
        // unnoticed.
        if (requestParams != null && !requestParams.empty()) {
            if (requestActionPage != null) {
                requestActionPage.action(stayTime, requestParams);
            } else {
                throw new IllegalArgumentException("requestActionPage is not be null");
            }
        }
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void setStartTime(long time) {
        AnalysisManager.startTime = time;
    }

    /*执行请求操作回调**/
    public static void requestEventActionHttp(RequestParams requestParams) {
        if (requestActionEvent != null) {
            requestActionEvent.actionEvent(requestParams);
        } else {
            throw new IllegalArgumentException("requestActionEvent is not be null");
        }
    }

    /**
     * 保存api请求日志
     *
     * @param context
     */
    public static void saveApiRequestLog(Context context, CbdApi cbdApi) {
        // A null entry is ignored; otherwise the entry is logged and inserted as one row.
        if (null == cbdApi) {
            return;
        }
        Logger.d("==" + cbdApi.toString());
        AnalysisDaoSession daoSession = getDaoSession(context);
        daoSession.getCbdApiDao().insert(cbdApi);
    }

    /**
     * 保存事件日志
     *
     * @param cbdAnalysis
     * @param context
     */
    public static void saveEventActionLog(CbdAnalysis cbdAnalysis, Context context) {
        // An event with an empty funType is dropped before the service starts and before eventId
        // and funType are recorded.
        if (TextUtils.isEmpty(cbdAnalysis.getFunType())) {
            return;
        }
        /*开启推动推送服务*/
        if (!isLoopPushMessageServiceRunning) {
            LoopPushMessageService.startService(context);
        }
        Logger.d("==" + cbdAnalysis.toString());
        // The last eventId and funType are stored before the insert, so they reflect the latest
        // event passed in.
        setEventId(cbdAnalysis.getEventId());
        setFunType(cbdAnalysis.getFunType());
        AnalysisDaoSession daoSession = getDaoSession(context);
        long id = daoSession.getCbdAnayslsDao().insert(cbdAnalysis);
        // insert returns the new row id; the listener is considered only for a positive id.
        if (id > 0) {
            if (insertSuccessListener != null) {
                String eventS = "SF,H10201_0,H10202_0,H10203_0,H10301_0,H10302_0,H10303_0,H10401_0,H10401," +
                        "H10402_0,H10403_0,H10501_0,H10502_0,H10503_0,H10601_0,H10602_0,H10603_0,H11401_1,H11401_2," +
                        "H11402_1,H11402_2,H11403_1,H11403_2,H11404_1,H11404_2,D_0,D_01,D_02,D_03,D_06,D_09,D_11";
                /*每一项都以逗号结尾，最后一项也能匹配*/
                if ((eventS + ",").contains(cbdAnalysis.getFunType() + ",")) {
                    insertSuccessListener.onSuccess(sContext);
                }
            }
        }
    }

    /**
     * 保存事件日志
     *
     * @param cbdAnalysisList
     * @param context
     */
    public static void saveEventsActionLog(List<CbdAnalysis> cbdAnalysisList, Context context) {
        // A null or empty list returns before the service is started. Batches neither update
        // eventId or funType nor notify the listener.
        if (null == cbdAnalysisList || cbdAnalysisList.isEmpty()) {
            return;
        }
        /*开启推动推送服务*/
        if (!isLoopPushMessageServiceRunning) {
            LoopPushMessageService.startService(context);
        }
        for (CbdAnalysis cbdAnalysis : cbdAnalysisList) {
            Logger.d("==" + cbdAnalysis.toString());
        }
        AnalysisDaoSession daoSession = getDaoSession(context);
        daoSession.getCbdAnayslsDao().insert(cbdAnalysisList);
    }

    /**
     * sessionId是否改变
     ***/
    public static void checkSessionIdChangeHttp(final long currentTime) {
        // Without a public callback the whole check is skipped, including the touch-time update.
        if (requestActionPublic != null) {
            try {
                /*判断sessionId是否改变*/
                boolean isChange = sessionIdChangeRule(currentTime, getTouchTime());
                /*判断最后一次触摸是否是当天*/
                if (isChange || !CalendarUtils.isToday(CalendarUtils.getTime(getTouchTime()))) {
                    newSessionId();
                    requestActionPublic.actionPublic();
                }
            } catch (ParseException e) {
                // On a parse failure the session id is kept, but the touch time is still updated
                // below.
                Logger.e("CalendarUtils.isToday is error ");
            }
            // Updated whether or not the session rotated, so the gap is always measured from the
            // last activity.
            setTouchTime(currentTime);
        }
    }

    /**
     * 根据触摸的时间判断SessionId是否改变
     ***/
    public static boolean sessionIdChangeRule(long currentTime, long touchTime) {
        // The comparison is strict: a gap exactly equal to the threshold does not rotate, and a
        // touchTime of 0 never does.
        if (touchTime != 0 && ((currentTime - touchTime) > mChangeSessionIdTime)) {
            return true;
        }
        return false;
    }

    public static long getTouchTime() {
        return touchTime;
    }

    public static void setTouchTime(long touchTime) {
        AnalysisManager.touchTime = touchTime;
    }
}
