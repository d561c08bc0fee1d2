/*
 * Intercepts the execution of each method annotated with ViewTrace and, before the method runs,
 * records a statistics event when one of its arguments is a StatisticParams with a non-empty
 * elementId. weaveJoinPoint picks the parameters. statisticsEventAction chooses which screen
 * object receives the event. The saveBILogInfo overloads pass the built info to that object's own
 * save method. The receiver is looked for first on the intercepted object and then on the context
 * carried inside the parameters.
 */
package com.galnovel.statistics.aop.aspect;

import android.text.TextUtils;

import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.activity.AnalysisSwipeBackActivity;
import com.galnovel.statistics.bean.StatisticParams;
import com.galnovel.statistics.fragment.AnalysisFragment;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * @Remark View的AOP 绑定事件的Aspect切入类
 */
@Aspect
public class ViewAspect {

    public static final String AROUTER_LOG_REPORT_PATH = "com.app.logreport.LogReportAPI";
    public static final String AROUTER_LOG_REPORT_PARAMS = "entity";
    /**
     * Matches executions of methods with any return type, name and argument list, as long as the
     * method carries the ViewTrace annotation.
     */
    private static final String POINTCUT_METHOD = "execution(@com.galnovel.statistics.aop.annotation.ViewTrace * *(..))";

    @Pointcut(POINTCUT_METHOD)
    public void methodAnnotatedWithClickTrace() {
    }

    @Around("methodAnnotatedWithClickTrace()")
    public void weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] args = joinPoint.getArgs();
        StatisticParams statisticParams = null;
        // If several arguments are StatisticParams, each match overwrites the previous one, so the
        // last one is used.
        for (Object object : args) {
            if (object instanceof StatisticParams) {
                statisticParams = (StatisticParams) object;
            }
        }
        // With no parameters, or with a null or empty elementId, nothing is recorded, but the
        // method still runs.
        if (null != statisticParams && !TextUtils.isEmpty(statisticParams.elementId)) {
            statisticsEventAction(joinPoint, statisticParams);
        }
        // The record call is made before proceed, so an exception thrown while recording stops the
        // intercepted method from running.
        joinPoint.proceed();
    }

    /**
     * Picks one receiver for the event. It first checks whether the intercepted object is a
     * swipe-back activity, a plain analysis activity or a fragment, in that order. Otherwise it
     * uses the context inside the parameters, where that activity's base fragment is preferred
     * over the activity itself. If the context matches neither activity type, nothing is recorded.
     */
    private void statisticsEventAction(ProceedingJoinPoint joinPoint, StatisticParams statisticParams) {
        AnalysisSwipeBackActivity swipeBackActivity = getAnalysisSwipeBackActivity(joinPoint);
        AnalysisActivity activity = getAnalysisActivity(joinPoint);
        AnalysisFragment fragment = getAnalysisFragment(joinPoint);
        if (swipeBackActivity != null) {
            saveBILogInfo(swipeBackActivity, statisticParams);
        } else if (activity != null) {
            saveBILogInfo(activity, statisticParams);
        } else if (fragment != null) {
            saveBILogInfo(fragment, statisticParams);
        } else {
            // Reached when the target is none of the three types, including a static method, where
            // getTarget returns null and every instanceof test fails.
            swipeBackActivity = getAnalysisSwipeBackActivity(statisticParams);
            activity = getAnalysisActivity(statisticParams);
            if (swipeBackActivity != null) {
                AnalysisFragment baseFragment = swipeBackActivity.getBaseFragment();
                if (baseFragment != null) {
                    saveBILogInfo(baseFragment, statisticParams);
                } else {
                    saveBILogInfo(swipeBackActivity, statisticParams);
                }
            } else if (activity != null) {
                AnalysisFragment baseFragment1 = activity.getBaseFragment();
                if (baseFragment1 != null) {
                    saveBILogInfo(baseFragment1, statisticParams);
                } else {
                    saveBILogInfo(activity, statisticParams);
                }
            }
        }
    }


    /**
     * Each overload builds the info with the receiver's own getStatisticInfo and stores it through
     * that same receiver.
     */
    private void saveBILogInfo(AnalysisSwipeBackActivity activity, StatisticParams statisticParams) {
        activity.saveBiLogInfo(activity.getStatisticInfo(statisticParams));
    }

    private void saveBILogInfo(AnalysisActivity activity, StatisticParams statisticParams) {
        activity.saveBiLogInfo(activity.getStatisticInfo(statisticParams));
    }

    private void saveBILogInfo(AnalysisFragment fragment, StatisticParams statisticParams) {
        fragment.saveBILogInfo(fragment.getStatisticInfo(statisticParams));
    }

    private AnalysisActivity getAnalysisActivity(ProceedingJoinPoint joinPoint) {
        if (joinPoint.getTarget() instanceof AnalysisActivity) {
            return (AnalysisActivity) joinPoint.getTarget();
        }
        return null;
    }


    /**
     * Returns null both for null parameters and for a context that is not an AnalysisActivity.
     */
    private AnalysisActivity getAnalysisActivity(StatisticParams statisticParams) {
        if (null != statisticParams && statisticParams.context instanceof AnalysisActivity) {
            return (AnalysisActivity) statisticParams.context;
        }
        return null;
    }

    private AnalysisFragment getAnalysisFragment(ProceedingJoinPoint joinPoint) {
        if (joinPoint.getTarget() instanceof AnalysisFragment) {
            return (AnalysisFragment) joinPoint.getTarget();
        }
        return null;
    }

    private AnalysisSwipeBackActivity getAnalysisSwipeBackActivity(ProceedingJoinPoint joinPoint) {
        if (joinPoint.getTarget() instanceof AnalysisSwipeBackActivity) {
            return (AnalysisSwipeBackActivity) joinPoint.getTarget();
        }
        return null;
    }


    private AnalysisSwipeBackActivity getAnalysisSwipeBackActivity(StatisticParams statisticParams) {
        if (null != statisticParams && statisticParams.context instanceof AnalysisSwipeBackActivity) {
            return (AnalysisSwipeBackActivity) statisticParams.context;
        }
        return null;
    }

}
