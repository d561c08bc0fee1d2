/*
 * Background task that reads stored events through findByAnaysls(20), copies them into upload
 * beans, and sends them in one batch request from onSuccess. When nothing is found, or no database
 * session exists, it stops LoopPushMessageService instead. The DAO session is taken at
 * construction, so a task built before AnalysisManager.sContext is set never reads anything.
 */
package com.galnovel.statistics.upload.thread;

import android.support.annotation.Nullable;

import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.bean.ConvertAnaysls;
import com.galnovel.statistics.bean.EventUploadBean;
import com.galnovel.statistics.dao.AnalysisDaoSession;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.upload.service.LoopPushMessageService;
import com.galnovel.statistics.upload.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找本地事件统计保存上传到服务器
 */
public class UploadEventTask extends ThreadUtils.SimpleTask<List<ConvertAnaysls>> {
    /**
     * Null when AnalysisManager.sContext was null at construction; doInBackground then returns
     * null.
     */
    private AnalysisDaoSession mDaoSession;

    public UploadEventTask() {
        if (AnalysisManager.sContext != null) {
            mDaoSession = AnalysisManager.getDaoSession(AnalysisManager.sContext);
        }
    }

    @Nullable
    @Override
    public List<ConvertAnaysls> doInBackground() {
        if (mDaoSession != null) {
            List<CbdAnalysis> listCbdAnaysls = mDaoSession.getCbdAnayslsDao().findByAnaysls(20);
            // A null or empty query result is returned as null, so onSuccess takes the stop path.
            if (listCbdAnaysls != null && !listCbdAnaysls.isEmpty()) {
                return getConvertAnaysls(listCbdAnaysls);
            }
        }
        return null;
    }

    @Override
    public void onSuccess(@Nullable List<ConvertAnaysls> result) {
        // A null or empty result means there is nothing left to upload, so the loop service is
        // stopped.
        if (result != null && !result.isEmpty()) {
            EventUploadBean eventUploadBean = new EventUploadBean();
            eventUploadBean.setEvent_record(result);
            AnalysisManager.batchRequestEventActionHttp(eventUploadBean);
        } else {
            LoopPushMessageService.stopService(AnalysisManager.sContext);
        }
    }

    /**
     * Copies every field one to one, keeping the input order, then clears the input list, so
     * callers cannot reuse it. For example, three rows in give three beans out and leave the input
     * empty.
     */
    public static List<ConvertAnaysls> getConvertAnaysls(List<CbdAnalysis> listCbdAnaysls) {
        List<ConvertAnaysls> list = new ArrayList<>();
        for (CbdAnalysis cbdAnalysis : listCbdAnaysls) {
            ConvertAnaysls convertAnaysls = new ConvertAnaysls();
            convertAnaysls.setEvent_id(cbdAnalysis.getEventId());
            convertAnaysls.setFun_name(cbdAnalysis.getFunName());
            convertAnaysls.setFun_type(cbdAnalysis.getFunType());
            convertAnaysls.setLog_time(cbdAnalysis.getLogTime());
            convertAnaysls.setPos_id(cbdAnalysis.getPosId());
            convertAnaysls.setUser_id(cbdAnalysis.getUserId());
            convertAnaysls.setParam1(cbdAnalysis.getParam1());
            convertAnaysls.setParam2(cbdAnalysis.getParam2());
            convertAnaysls.setParam3(cbdAnalysis.getParam3());
            convertAnaysls.setParam4(cbdAnalysis.getParam4());
            convertAnaysls.setParam5(cbdAnalysis.getParam5());
            convertAnaysls.setParam6(cbdAnalysis.getParam6());
            convertAnaysls.setParam7(cbdAnalysis.getParam7());
            convertAnaysls.setParam8(cbdAnalysis.getParam8());
            convertAnaysls.setParam9(cbdAnalysis.getParam9());
            convertAnaysls.setParam10(cbdAnalysis.getParam10());
            list.add(convertAnaysls);
        }
        listCbdAnaysls.clear();
        return list;
    }
}
