package com.galnovel.statistics.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.EventAction;
import com.galnovel.statistics.PageAction;
import com.galnovel.statistics.PathRecord;
import com.galnovel.statistics.TracePathInfo;
import com.galnovel.statistics.aop.annotation.PageCreateTrace;
import com.galnovel.statistics.aop.annotation.PageResumeTrace;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.galnovel.statistics.bean.StatisticInfo;
import com.galnovel.statistics.bean.StatisticParams;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.fragment.AnalysisFragment;
import com.galnovel.statistics.http.RequestParams;

import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 可右滑关闭的页面统计基类, 统计方式与 AnalysisActivity 相同. 子类给出页面 code、路径与统计信息,
 * 默认值为空, 即不统计
 */
public class AnalysisSwipeBackActivity extends SwipeBackActivity implements EventAction, PageAction {
    private static final JoinPoint.StaticPart ON_CREATE_STATIC_PART;
    private static final JoinPoint.StaticPart ON_RESUME_STATIC_PART;
    private String mLastPageCode;

    static {
        // onCreate、onResume 的切面连接点信息
        Factory factory = new Factory("AnalysisSwipeBackActivity.java", AnalysisSwipeBackActivity.class);
        ON_CREATE_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galnovel.statistics.activity.AnalysisSwipeBackActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 58);
        ON_RESUME_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.galnovel.statistics.activity.AnalysisSwipeBackActivity", "", "", "",
                        "void"), 68);
    }

    @Override
    @PageCreateTrace
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        PageAspect.aspectOf().onPageCreateJoinPoint(Factory.makeJP(ON_CREATE_STATIC_PART, this, this, savedInstanceState));
        super.onCreate(savedInstanceState);
        addPathToList();
    }

    @Override
    @PageResumeTrace
    protected void onResume() {
        PageAspect.aspectOf().onPageResumeJoinPoint(Factory.makeJP(ON_RESUME_STATIC_PART, this, this));
        super.onResume();
    }

    public boolean isPageAspect() {
        return true;
    }

    /**
     * 获取当前页面的分析code
     */
    @Override
    public String getCurrentPageCode() {
        return "";
    }

    @Override
    public String getEventCode(int opcode) {
        return "";
    }

    public void setLastPageCode(String lastPageCode) {
        this.mLastPageCode = lastPageCode;
    }

    public String getLastPageCode() {
        return mLastPageCode;
    }

    /**
     * 判断是否有流量分析
     * 有的实现此方法
     */
    public CbdAnalysis getCodeParams(Object tag, View view) {
        return null;
    }

    public CbdAnalysis getCodeParams(String tag) {
        return null;
    }

    /**
     * 获取所有表格数据
     */
    public List<CbdAnalysis> getItemCodeEntitys(Object obj, RecyclerView.Adapter adapter, View view) {
        return null;
    }

    /**
     * 获取单个表格数据
     */
    public CbdAnalysis getItemCodeEntity(Object obj, RecyclerView.Adapter adapter, View view, int position) {
        return null;
    }

    public TracePathInfo tracePathInfo() {
        return null;
    }

    public void tracePathInfoNow() {
        addPathToList();
    }

    private void addPathToList() {
        PathRecord.getInstance().addPath(tracePathInfo());
    }

    /**
     * 获取统计信息，由子类实现
     */
    public StatisticInfo getStatisticInfo(StatisticParams params) {
        return null;
    }

    /**
     * 此方法事件中实现
     */
    public void saveBiLogInfo(StatisticInfo info) {
    }

    /**
     * 提交页面统计后重新设置当前页面的Action参数
     */
    public void activityPageAspect() {
        AnalysisManager.requestPageActionHttp();
        RequestParams params = new RequestParams();
        String c_code = getCurrentPageCode();
        params.put("c_page_code", c_code);
        params.put("last_page_code", AnalysisManager.getLastPageCode());
        AnalysisManager.setPageActionParams(params);
        AnalysisManager.setStartTime(System.currentTimeMillis());
        setLastPageCode(AnalysisManager.getLastPageCode());
        AnalysisManager.setLastPageCode(c_code);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            //检查会话是否需要更新
            AnalysisManager.checkSessionIdChangeHttp(System.currentTimeMillis());
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            requestActionPage();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 页面分析统计
     */
    public void requestActionPage() {
        AnalysisManager.requestPageActionHttp();
    }

    /**
     * 当前的Fragment（统计）
     */
    public AnalysisFragment getBaseFragment() {
        return null;
    }
}
