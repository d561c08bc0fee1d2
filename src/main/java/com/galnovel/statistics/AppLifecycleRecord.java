/*
 * Records app start and stop as analytics events. It stamps the fixed funType codes SYS1 and SYS2
 * and a display name onto a caller-supplied CbdAnalysis and passes it to
 * AnalysisManager.saveEventActionLog. Both methods do nothing without WRITE_EXTERNAL_STORAGE
 * permission or with a null analysis. Access goes through a lazily created single instance.
 */
package com.galnovel.statistics;

import android.Manifest;
import android.content.Context;

import com.galnovel.statistics.basicdata.Utils;
import com.galnovel.statistics.dao.CbdAnalysis;

public class AppLifecycleRecord {
    private static AppLifecycleRecord sInstance;

    public static AppLifecycleRecord getInstance() {
        if (sInstance == null) {
            sInstance = new AppLifecycleRecord();
        }
        return sInstance;
    }

    /**
     * 记录应用启动
     *
     * @param context
     */
    public void appStart(CbdAnalysis analysis, Context context) {
        // The permission is checked before the null check, so without permission nothing is
        // recorded even for a valid analysis.
        if (!Utils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        if (analysis == null) {
            return;
        }
        // SYS1 and SYS2 are not in the listener list in saveEventActionLog, so these events never
        // trigger insertSuccessListener.
        analysis.setFunType("SYS1");
        analysis.setFunName("启动APP");
        AnalysisManager.saveEventActionLog(analysis, context);
    }

    /**
     * 记录应用退出
     *
     * @param context
     */
    public void appStop(CbdAnalysis analysis, Context context) {
        if (!Utils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        if (analysis == null) {
            return;
        }
        analysis.setFunType("SYS2");
        analysis.setFunName("关闭APP");
        AnalysisManager.saveEventActionLog(analysis, context);
    }
}
