/*
 * Tracks page views with AspectJ advice around the analysis pages. A marked create method copies
 * AnalysisManager's global last page code into the page. A marked resume method opens a new page
 * record there and makes the page the new global last page. Calls that start an activity, from an
 * Activity, a Context or a Fragment, hand the leaving page to its own page hook, and any woven
 * finish() call submits the pending record. All pages share this global state, so the order of
 * resume calls decides which page each one sees as its predecessor.
 */
package com.galnovel.statistics.aop.aspect;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.activity.AnalysisSwipeBackActivity;
import com.galnovel.statistics.fragment.AnalysisFragment;
import com.galnovel.statistics.http.RequestParams;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * 页面跳转与关闭的切面: 离开页面前提交当前页面的统计, 并把当前页面记为下一个页面的上一页
 */
@Aspect
public class PageAspect {

    /**
     * 页面创建时记录上一个页面的PageCode
     * A page that reports itself (isPageAspect false) is not asked for its code, which may read
     * views not built yet.
     */
    @Before("execution(@com.galnovel.statistics.aop.annotation.PageCreateTrace * *(..))")
    public void onPageCreateJoinPoint(JoinPoint joinPoint) {
        // getTarget is the object whose annotated method is running; targets outside the two
        // analysis base classes are ignored.
        Object target = joinPoint.getTarget();
        if (target instanceof AnalysisActivity) {
            AnalysisActivity activity = (AnalysisActivity) target;
            if (activity.isPageAspect() && !TextUtils.isEmpty(activity.getCurrentPageCode())) {
                activity.setLastPageCode(AnalysisManager.getLastPageCode());
            }
        } else if (target instanceof AnalysisFragment) {
            AnalysisFragment fragment = (AnalysisFragment) target;
            if (fragment.isPageAspect() && !TextUtils.isEmpty(fragment.getCurrentPageCode())) {
                fragment.setLastPageCode(AnalysisManager.getLastPageCode());
            }
        }
    }

    /**
     * 页面显示时设置页面统计参数并记录当前PageCode
     */
    @Before("execution(@com.galnovel.statistics.aop.annotation.PageResumeTrace * *(..))")
    public void onPageResumeJoinPoint(JoinPoint joinPoint) {
        Object target = joinPoint.getTarget();
        // Stays null for other targets or when isPageAspect is false, and the empty check below
        // then records nothing.
        String currentPageCode = null;
        if (target instanceof AnalysisActivity && ((AnalysisActivity) target).isPageAspect()) {
            currentPageCode = ((AnalysisActivity) target).getCurrentPageCode();
        } else if (target instanceof AnalysisFragment && ((AnalysisFragment) target).isPageAspect()) {
            currentPageCode = ((AnalysisFragment) target).getCurrentPageCode();
        }
        if (!TextUtils.isEmpty(currentPageCode)) {
            RequestParams params = new RequestParams();
            params.put("c_page_code", currentPageCode);
            // The global code is read here before it is overwritten below; otherwise
            // last_page_code would equal the current page. Moving from A to B, B's params get
            // c_page_code B and last_page_code A, then the global code becomes B.
            params.put("last_page_code", AnalysisManager.getLastPageCode());
            AnalysisManager.setPageActionParams(params);
            AnalysisManager.setStartTime(System.currentTimeMillis());
            AnalysisManager.setLastPageCode(currentPageCode);
        }
    }

    /**
     * Activity 中打开新页面
     */
    @Before("call(* android.app.Activity.startActivity(..))")
    public void onStartActivityJoinPoint(JoinPoint joinPoint) {
        leavePage(joinPoint.getTarget());
    }

    @Before("call(* android.app.Activity.startActivityForResult(..))")
    public void onStartActivityForResultJoinPoint(JoinPoint joinPoint) {
        leavePage(joinPoint.getTarget());
    }

    /**
     * 通过 Context 打开新页面. 调用对象声明为 Activity 时这个连接点同时命中 onStartActivityJoinPoint,
     * 已在那里提交, 这里不再重复
     */
    @Before("call(* android.content.Context.startActivity(..))")
    public void onContextStartActivityJoinPoint(JoinPoint joinPoint) {
        if (Activity.class.isAssignableFrom(joinPoint.getSignature().getDeclaringType())) {
            return;
        }
        // A Context that is not an analysis activity, such as an application context, passes
        // through leavePage with no effect.
        leavePage(joinPoint.getTarget());
    }

    /**
     * Fragment 中打开新页面
     */
    @Before("call(* android.support.v4.app.Fragment.startActivity(..)) || call(* android.app.Fragment.startActivity(..))")
    public void onContextStartFragmentJoinPoint(JoinPoint joinPoint) {
        Object target = joinPoint.getTarget();
        if (target instanceof AnalysisFragment) {
            ((AnalysisFragment) target).fragmentPageAspect();
        } else if (target instanceof Fragment) {
            // Plain fragments do not track themselves, so the host activity's hook runs instead; a
            // detached fragment gives a null activity, which leavePage ignores.
            leavePage(((Fragment) target).getActivity());
        } else if (target instanceof android.app.Fragment) {
            leavePage(((android.app.Fragment) target).getActivity());
        }
    }

    /**
     * 关闭页面: 提交当前页面的统计
     */
    @Before("call(* android.app.Activity.finish())")
    public void onfinishJoinPoint(JoinPoint joinPoint) {
        // No target check: a woven finish() call on any activity submits whatever record
        // AnalysisManager currently holds.
        AnalysisManager.requestPageActionHttp();
    }

    private void leavePage(Object target) {
        if (target instanceof AnalysisActivity) {
            ((AnalysisActivity) target).activityPageAspect();
        } else if (target instanceof AnalysisSwipeBackActivity) {
            ((AnalysisSwipeBackActivity) target).activityPageAspect();
        }
    }

    /**
     * Declared before the static block so its null initialiser runs first; placed after it, that
     * initialiser would wipe the instance the block had just created.
     */
    public static PageAspect ajc$perSingletonInstance = null;

    /**
     * Returns the instance created during static initialisation. If that threw,
     * NoAspectBoundException carries the stored cause.
     */
    public static PageAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.galnovel.statistics.aop.aspect.PageAspect",
                    initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    private static Throwable initFailureCause;

    static {
        try {
            postClinit();
        } catch (Throwable th) {
            // Catching here keeps class initialisation from failing; the cause surfaces later
            // through aspectOf, while hasAspect simply reports false.
            initFailureCause = th;
        }
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new PageAspect();
    }
}
