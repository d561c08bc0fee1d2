/*
 * Base activity for analytics that routes onCreate and onResume through around-style steps built
 * on AspectJ join points. On create, it stores the previous page code, then runs super.onCreate,
 * applies the status bar color and pushes tracePathInfo into PathRecord. On resume, it sets the
 * page action parameters and start time in AnalysisManager and makes this page the last page
 * before running super.onResume. Subclasses enable tracking by overriding the hooks, whose
 * defaults return "" or null, while touch-up and back-key events trigger session checks and page
 * action requests.
 */
package com.galnovel.statistics.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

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
import com.orhanobut.logger.Logger;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AnalysisActivity extends AppCompatActivity implements EventAction, PageAction {
    /**
     * Built once in the static block and used by onCreate and onResume to create a fresh JoinPoint
     * on each call.
     */
    private static final JoinPoint.StaticPart ON_CREATE_STATIC_PART;
    private static final JoinPoint.StaticPart ON_RESUME_STATIC_PART;
    /**
     * The code AnalysisManager reported as the last page when this page was created or reset.
     */
    private String mLastPageCode;

    static {
        // onCreate、onResume 的切面连接点信息
        Factory factory = new Factory("AnalysisActivity.java", AnalysisActivity.class);
        // "4" is the java.lang.reflect.Modifier bit for protected, matching the declared onCreate.
        ON_CREATE_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galnovel.statistics.activity.AnalysisActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 72);
        ON_RESUME_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.galnovel.statistics.activity.AnalysisActivity", "", "", "",
                        "void"), 117);
    }

    @Override
    @PageCreateTrace
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate is not called directly here; it runs inside performOnCreate only after
        // the page-code step finishes.
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_STATIC_PART, this, this, savedInstanceState);
        onCreateAround(this, savedInstanceState, joinPoint, PageAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * super.onCreate runs first so the window exists before its status bar is colored; a null
     * tracePathInfo result is ignored by PathRecord.addPath.
     */
    private static final void performOnCreate(AnalysisActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        activity.setStatusBarColor();
        activity.addPathToList();
    }

    /**
     * 页面创建时记录上一个页面的PageCode
     */
    private static final Object onCreateAround(AnalysisActivity activity, Bundle savedInstanceState, JoinPoint joinPoint,
            PageAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The join point is built with this activity as its target, and the branches pick the type
        // that supplies the page code.
        Object target = proceedingJoinPoint.getTarget();
        if (target instanceof AnalysisActivity) {
            AnalysisActivity targetActivity = (AnalysisActivity) target;
            String currentPageCode = targetActivity.getCurrentPageCode();
            boolean pageAspect = targetActivity.isPageAspect();
            // With the default getCurrentPageCode returning "", nothing is recorded unless a
            // subclass supplies a code and keeps isPageAspect true.
            if (!TextUtils.isEmpty(currentPageCode) && pageAspect) {
                Logger.e("onCreate执行BaseActivity page 监听事件 "
                        + targetActivity.getClass().getSimpleName() + " lastPageCode =" + currentPageCode);
                // Example: after page A resumes, the manager's last code is "A", so page B created
                // next stores "A" here.
                targetActivity.setLastPageCode(AnalysisManager.getLastPageCode());
            }
        } else if (target instanceof AnalysisSwipeBackActivity) {
            AnalysisSwipeBackActivity targetActivity = (AnalysisSwipeBackActivity) target;
            String currentPageCode = targetActivity.getCurrentPageCode();
            boolean pageAspect = targetActivity.isPageAspect();
            if (!TextUtils.isEmpty(currentPageCode) && pageAspect) {
                Logger.e("onCreate执行BaseActivity page 监听事件 "
                        + targetActivity.getClass().getSimpleName() + " lastPageCode =" + currentPageCode);
                targetActivity.setLastPageCode(AnalysisManager.getLastPageCode());
            }
        } else if (target instanceof AnalysisFragment) {
            AnalysisFragment fragment = (AnalysisFragment) target;
            String currentPageCode = fragment.getCurrentPageCode();
            boolean pageAspect = fragment.isPageAspect();
            if (!TextUtils.isEmpty(currentPageCode) && pageAspect) {
                Logger.e("onCreate执行BaseFragment page 监听事件 "
                        + fragment.getClass().getSimpleName() + " lastPageCode = " + AnalysisManager.getLastPageCode());
                fragment.setLastPageCode(AnalysisManager.getLastPageCode());
            }
        }
        // The void onCreate has no result, so null is returned.
        performOnCreate(activity, savedInstanceState, proceedingJoinPoint);
        return null;
    }

    /**
     * Override to return false to skip both the create and the resume tracking steps.
     */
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

    /**
     * The default -1 is the same int as 0xffffffff, opaque white, so by default the bar is white
     * and gets the light-status-bar flag.
     */
    private int statusColor = -1;

    public int getStatusBarColor() {
        return statusColor;
    }

    /**
     * Must be called before super.onCreate to affect creation, because the color is applied once
     * right after it.
     */
    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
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
     * 如广告数据
     */
    public List<CbdAnalysis> getItemCodeEntitys(Object obj, RecyclerView.Adapter adapter, View view) {
        return null;
    }

    /**
     * 获取单个表格数据
     *
     * @param position 设置position
     */
    public CbdAnalysis getItemCodeEntity(Object obj, RecyclerView.Adapter adapter, View view, int position) {
        return null;
    }

    /**
     * Subclasses return their page entry; the default null adds nothing to the path.
     */
    public TracePathInfo tracePathInfo() {
        return null;
    }

    /**
     * Lets a subclass push its path entry again after creation, using the same PathRecord rules.
     */
    public void tracePathInfoNow() {
        addPathToList();
    }

    private void addPathToList() {
        PathRecord.getInstance().addPath(tracePathInfo());
    }

    /**
     * Returns the titles of all recorded pages joined by "$_$", or "" when none are recorded.
     */
    public String getNavigationPath() {
        return PathRecord.getInstance().getFullPath();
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

    public void setStatueTextColor(boolean isLight) {
        if (isLight) {
            // setSystemUiVisibility replaces all flags with this one; the light-status-bar flag
            // makes status bar icons dark.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    private void setStatusBarColor() {
        // Light status bar icons need API 23 (M), so older versions keep the system default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int statusColor = getStatusBarColor();
            Window window = getWindow();
            window.setStatusBarColor(statusColor);
            if (statusColor == 0xffffffff) {
                setStatueTextColor(true);
            } else {
                setStatueTextColor(false);
            }
        }
    }

    @Override
    @PageResumeTrace
    protected void onResume() {
        // As in onCreate, super.onResume runs only after the page-code step in onResumeAround.
        JoinPoint joinPoint = Factory.makeJP(ON_RESUME_STATIC_PART, this, this);
        onResumeAround(this, joinPoint, PageAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void performOnResume(AnalysisActivity activity, JoinPoint joinPoint) {
        activity.superOnResume();
    }

    /**
     * 页面显示时设置页面统计参数并记录当前PageCode
     */
    private static final Object onResumeAround(AnalysisActivity activity, JoinPoint joinPoint,
            PageAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object target = proceedingJoinPoint.getTarget();
        if (target instanceof AnalysisActivity) {
            AnalysisActivity targetActivity = (AnalysisActivity) target;
            String currentPageCode = targetActivity.getCurrentPageCode();
            boolean pageAspect = targetActivity.isPageAspect();
            // last_page_code must be read before setLastPageCode overwrites it. Example: manager
            // last "A", this page "B" gives params c_page_code "B" and last_page_code "A", and
            // then the manager's last becomes "B".
            if (!TextUtils.isEmpty(currentPageCode) && pageAspect) {
                RequestParams params = new RequestParams();
                params.put("c_page_code", currentPageCode);
                params.put("last_page_code", AnalysisManager.getLastPageCode());
                AnalysisManager.setPageActionParams(params);
                AnalysisManager.setStartTime(System.currentTimeMillis());
                Logger.e("onResume执行BaseActivity 监听事件 "
                        + targetActivity.getClass().getSimpleName() + " LastPageCode ＝ " + currentPageCode);
                AnalysisManager.setLastPageCode(currentPageCode);
            }
        } else if (target instanceof AnalysisSwipeBackActivity) {
            AnalysisSwipeBackActivity targetActivity = (AnalysisSwipeBackActivity) target;
            String currentPageCode = targetActivity.getCurrentPageCode();
            boolean pageAspect = targetActivity.isPageAspect();
            if (!TextUtils.isEmpty(currentPageCode) && pageAspect) {
                RequestParams params = new RequestParams();
                params.put("c_page_code", currentPageCode);
                params.put("last_page_code", AnalysisManager.getLastPageCode());
                AnalysisManager.setPageActionParams(params);
                AnalysisManager.setStartTime(System.currentTimeMillis());
                Logger.e("onResume执行BaseActivity 监听事件 "
                        + targetActivity.getClass().getSimpleName() + " LastPageCode ＝ " + currentPageCode);
                AnalysisManager.setLastPageCode(currentPageCode);
            }
        } else if (target instanceof AnalysisFragment) {
            AnalysisFragment fragment = (AnalysisFragment) target;
            String currentPageCode = fragment.getCurrentPageCode();
            boolean pageAspect = fragment.isPageAspect();
            if (!TextUtils.isEmpty(currentPageCode) && pageAspect) {
                RequestParams params = new RequestParams();
                params.put("c_page_code", currentPageCode);
                params.put("last_page_code", AnalysisManager.getLastPageCode());
                AnalysisManager.setPageActionParams(params);
                AnalysisManager.setStartTime(System.currentTimeMillis());
                AnalysisManager.setLastPageCode(currentPageCode);
                Logger.e("onResume执行BaseFragment 监听事件 "
                        + fragment.getClass().getSimpleName() + " LastPageCode ＝ " + currentPageCode);
            }
        }
        // The void onResume has no result, so null is returned.
        performOnResume(activity, proceedingJoinPoint);
        return null;
    }

    /**
     * 重新设置当前页面的Action参数
     */
    public void resetCurrentPageCode() {
        // Restarts this page's parameters and start time without sending anything.
        setViewActivityActionPage(this);
    }

    /**
     * 提交页面统计后重新设置当前页面的Action参数
     */
    public void activityPageAspect() {
        // Submits the pending page action before its parameters and start time are replaced.
        AnalysisManager.requestPageActionHttp();
        setViewActivityActionPage(this);
    }

    /**
     * Unlike the resume step, this skips the empty-code and isPageAspect checks and also copies
     * the manager's last code into this page. A second call in a row on page "B" sends
     * last_page_code "B".
     */
    private void setViewActivityActionPage(AnalysisActivity baseActivity) {
        RequestParams params = new RequestParams();
        String c_code = baseActivity.getCurrentPageCode();
        params.put("c_page_code", c_code);
        params.put("last_page_code", AnalysisManager.getLastPageCode());
        AnalysisManager.setPageActionParams(params);
        AnalysisManager.setStartTime(System.currentTimeMillis());
        baseActivity.setLastPageCode(AnalysisManager.getLastPageCode());
        AnalysisManager.setLastPageCode(c_code);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Checked once per gesture on ACTION_UP with the current time; the event is still
        // dispatched normally.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            //检查会话是否需要更新
            AnalysisManager.checkSessionIdChangeHttp(System.currentTimeMillis());
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The page action is submitted before default back handling runs, which may finish the
            // activity.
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
     * 获取上一个页面PageCode
     */
    public String getLastPageCode(AnalysisActivity baseActivity) {
        // Falls back to the fragment's last code when this page has none; with the default
        // getBaseFragment returning null, only the activity's own value is returned.
        String PageCode = baseActivity.getLastPageCode();
        if (TextUtils.isEmpty(PageCode) && baseActivity.getBaseFragment() != null) {
            PageCode = baseActivity.getBaseFragment().getLastPageCode();
        }
        return PageCode;
    }

    /**
     * 当前的Fragment（统计）
     */
    public AnalysisFragment getBaseFragment() {
        return null;
    }

    /**
     * Wraps super so the static performOnCreate can run the superclass implementation.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wraps super so the static performOnResume can run the superclass implementation.
     */
    private void superOnResume() {
        super.onResume();
    }
}
