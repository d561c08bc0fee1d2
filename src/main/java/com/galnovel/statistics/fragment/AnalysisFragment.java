/*
 * Base Fragment for page statistics that reports lifecycle calls to PageAspect and pushes page
 * codes and navigation paths into AnalysisManager and PathRecord. onCreateView hands a join point
 * to PageAspect and then, unless a subclass turns it off, records tracePathInfo() in PathRecord.
 * onResume hands a join point to PageAspect before the normal resume runs. Most other methods
 * return null or empty defaults for subclasses to override with their own page codes and statistic
 * entities. fragmentPageAspect and resetCurrentPageCode both mark this fragment as the current
 * page in AnalysisManager, the first only after calling AnalysisManager.requestPageActionHttp.
 */
package com.galnovel.statistics.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.EventAction;
import com.galnovel.statistics.PageAction;
import com.galnovel.statistics.PathRecord;
import com.galnovel.statistics.TracePathInfo;
import com.galnovel.statistics.aop.annotation.PageCreateTrace;
import com.galnovel.statistics.aop.annotation.PageResumeTrace;
import com.galnovel.statistics.aop.annotation.TabTrace;
import com.galnovel.statistics.aop.annotation.ViewTrace;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.galnovel.statistics.bean.StatisticInfo;
import com.galnovel.statistics.bean.StatisticParams;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.http.RequestParams;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 数据统计的Fragment
 *
 */
public class AnalysisFragment extends Fragment implements EventAction, PageAction {
    /**
     * These static parts hold the signatures of onCreateView and onResume. They are built once in
     * the static block and reused to create a fresh join point on every call.
     */
    private static final JoinPoint.StaticPart ON_CREATE_VIEW_STATIC_PART;
    private static final JoinPoint.StaticPart ON_RESUME_STATIC_PART;

    static {
        // onCreateView、onResume 的切面连接点信息
        Factory factory = new Factory("AnalysisFragment.java", AnalysisFragment.class);
        ON_CREATE_VIEW_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.galnovel.statistics.fragment.AnalysisFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 60);
        ON_RESUME_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.galnovel.statistics.fragment.AnalysisFragment", "", "", "",
                        "void"), 75);
    }

    /**
     * setViewFragmentActionPage sets this to the page code AnalysisManager held as last before
     * this fragment became current.
     */
    private String mLastPageCode;

    /**
     * tab 统计的切入点，由 TabAspect 织入
     */
    @TabTrace
    public void aspectOnTab(StatisticParams params) {
    }

    /**
     * view 统计的切入点，由 ViewAspect 织入
     */
    @ViewTrace
    public void aspectOnView(StatisticParams params) throws Throwable {
    }

    @Override
    @PageCreateTrace
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The aspect runs before path recording and before super, with a join point that carries
        // this fragment as target and the three arguments.
        PageAspect.aspectOf().onPageCreateJoinPoint(Factory.makeJP(ON_CREATE_VIEW_STATIC_PART, this, this,
                new Object[]{inflater, container, savedInstanceState}));
        /**
         * 记录页面导航路径
         * 是否立即记录fragment路径，如果是，则 自动调用
         */
        if (tracePathImmdiately()) addPathToList();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The resume trace sets this page's statistics params before super runs.
     */
    @Override
    @PageResumeTrace
    public void onResume() {
        PageAspect.aspectOf().onPageResumeJoinPoint(Factory.makeJP(ON_RESUME_STATIC_PART, this, this));
        super.onResume();
    }

    public String getLastPageCode() {
        return mLastPageCode;
    }

    public void setLastPageCode(String lastPageCode) {
        mLastPageCode = lastPageCode;
    }

    /**
     * 获取fragment在导航中的path
     */
    @Nullable
    public TracePathInfo tracePathInfo() {
        // With this default, addPathToList passes null to PathRecord; subclasses return their own
        // path entry.
        return null;
    }

    /**
     * 是否在 onCreateView 时立即记录导航路径
     */
    public boolean tracePathImmdiately() {
        return true;
    }

    /**
     * Lets a subclass that returns false from tracePathImmdiately record its path at a time it
     * chooses.
     */
    public void tracePathInfoNow() {
        addPathToList();
    }

    private void addPathToList() {
        PathRecord.getInstance().addPath(tracePathInfo());
    }

    @Nullable
    public String getNavigationPath() {
        // Reads the path from the shared PathRecord singleton rather than from this fragment.
        return PathRecord.getInstance().getFullPath();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getCurrentPageCode() {
        // Subclasses override this to name the page; setViewFragmentActionPage sends whatever it
        // returns as c_page_code.
        return "";
    }

    public boolean isPageAspect() {
        return true;
    }

    /**
     * 重置当前页面 page ..
     */
    public void resetCurrentPageCode() {
        // Only records this fragment as current; unlike fragmentPageAspect, it makes no request
        // first.
        setViewFragmentActionPage(this);
    }

    public void saveBILogInfo(@Nullable StatisticInfo statisticInfo) {

    }

    public CbdAnalysis getCodeParams(Object control, View v) {
        return null;
    }

    @Override
    public String getEventCode(int where) {
        return "";
    }

    public CbdAnalysis getCodeParams(String eventcode) {
        return null;
    }

    public StatisticInfo getStatisticInfo(StatisticParams params) {
        return null;
    }

    public CbdAnalysis getItemCodeEntity(Object control, RecyclerView.Adapter adpater, View view, int position) {
        return null;
    }

    public List<CbdAnalysis> getItemCodeEntitys(Object control, RecyclerView.Adapter adpater, View view) {
        return null;
    }

    /**
     * fragment 发送page页结束信号，告知下一个page 当前放页面code
     */
    public void fragmentPageAspect() {
        // The request call comes before setViewFragmentActionPage replaces the page action params
        // and start time.
        AnalysisManager.requestPageActionHttp();
        setViewFragmentActionPage(this);
    }

    /**
     * 设置fragment page当前页面 code
     */
    private void setViewFragmentActionPage(AnalysisFragment analysisSwipeBackActivity) {
        // Order matters: the manager's last page code is copied into the params and into this
        // fragment before it is overwritten with the current code, and the start time is reset to
        // now. If the manager holds A and getCurrentPageCode returns B, the params get c_page_code
        // B and last_page_code A, this fragment stores A, and the manager's last code becomes B.
        RequestParams pageActionParams = new RequestParams();

        String currentPageCode = analysisSwipeBackActivity.getCurrentPageCode();

        pageActionParams.put("c_page_code", currentPageCode);
        pageActionParams.put("last_page_code", AnalysisManager.getLastPageCode());

        AnalysisManager.setPageActionParams(pageActionParams);
        AnalysisManager.setStartTime(System.currentTimeMillis());
        analysisSwipeBackActivity.setLastPageCode(AnalysisManager.getLastPageCode());
        AnalysisManager.setLastPageCode(currentPageCode);
    }

}
