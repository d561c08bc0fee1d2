/*
 * Builds analytics log records for the statistics library and saves custom events through
 * AnalysisManager. getBaseCbdAnalysis fills the fields common to every record, and
 * customTraceException adds a type, a name and optional parameters before saving.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.text.TextUtils;

import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.upload.util.TimeCorrectManager;
import com.app.shanjiang.user.common.UserInfoCache;

public class TraceUtil {

    public static final String CUSTOME_FUN_TYPE_ORDER="FUN_TYPE_ORDER"; //订单埋点
    public static final String CUSTOME_FUN_TYPE_TOKEN="FUN_TYPE_TOKEN"; //token埋点

    /**
     * The log time is formatted from the same server-corrected date stored as the create date, so
     * both describe one instant. The event id comes from a fresh createUUID call.
     */
    public static CbdAnalysis getBaseCbdAnalysis(Context context) {
        CbdAnalysis cbdAnalysis = new CbdAnalysis();
        cbdAnalysis.setUserId(UserInfoCache.getInstance().getTrackUserId(context));
        cbdAnalysis.setEventId(UUID.createUUID());
        cbdAnalysis.setCreateDate(TimeCorrectManager.getInstance().getServiceDate());
        cbdAnalysis.setLogTime(TimeUtils.millis2String(cbdAnalysis.getCreateDate().getTime()));
        cbdAnalysis.setParam10(UUID.getUUID());
        return cbdAnalysis;
    }

    //自定义上传日志
    public static void customTraceException(Context context,String funType,String funName,String... params){
        // Any exception, including one thrown by the library, is swallowed, so logging never fails
        // the caller.
        try {
            // Records without a type or a name are dropped silently.
            if(TextUtils.isEmpty(funType) || TextUtils.isEmpty(funName)){
                return;
            }
            CbdAnalysis bdAnalysis = TraceUtil.getBaseCbdAnalysis(context);
            bdAnalysis.setFunType(funType);
            bdAnalysis.setFunName(funName);
            // The first parameter goes to param2, and every parameter followed by '$' is joined
            // into param1, so ("a","b") gives "a$b$". With no parameters, param2 holds funName and
            // param1 stays unset.
            if(params!=null && params.length>0){
                bdAnalysis.setParam2(params[0]);

                StringBuffer sb = new StringBuffer();
                for (String param : params) {
                    sb.append(param);
                    sb.append("$");
                }
                bdAnalysis.setParam1(sb.toString());
            }else{
                bdAnalysis.setParam2(funName);
            }
            AnalysisManager.saveEventActionLog(bdAnalysis, context);
        } catch (Exception e) { }
    }
}
