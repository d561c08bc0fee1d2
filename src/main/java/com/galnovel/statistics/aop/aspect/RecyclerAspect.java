/*
 * Records analytics entries for RecyclerView item clicks by wrapping every method marked with the
 * ItemClickTrace annotation. The around advice picks the adapter, item view, position and a
 * Serializable payload out of the call's arguments. It asks the hosting page for entries and saves
 * them through AnalysisManager, then runs the intercepted method. The page is the intercepted
 * object when that is an AnalysisSwipeBackActivity or AnalysisFragment. Otherwise it is found from
 * the item view's context, preferring that activity's base fragment.
 */
package com.galnovel.statistics.aop.aspect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.activity.AnalysisSwipeBackActivity;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.fragment.AnalysisFragment;

import java.io.Serializable;
import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * @ Description：RecycleView #Item 点击事件
 *
 */
@Aspect
public class RecyclerAspect {
    // 切入点为 annotation 包的 ItemClickTrace 注解
    // 所有被 ItemClickTrace 注释的方法会在编译期被织入环绕通知
    private static final String POINTCUT_METHOD =
            "execution(@com.galnovel.statistics.aop.annotation.ItemClickTrace * *(..))";

    /** #过度方法执行 */
    @Around("itemAnnotatedWithClickTrace()")
    public void itemJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {

        // 注解中方法参数
        Object[] args = joinPoint.getArgs();

        // Defaults used when no argument of the matching type is passed: null references and
        // position -1, handed on unchanged to the page's lookup methods.
        RecyclerView.Adapter adapter = null;
        View itemView   = null;
        int position    = -1;
        Object obj = null;
        // Each argument is tested against all four types, so when several arguments match one type
        // the last one wins; for example, args (view, 3, 7) yield position 7.
        for (Object arg : args) {

            if (arg instanceof RecyclerView.Adapter) {
                adapter = (RecyclerView.Adapter) arg;
            }
            if (arg instanceof View) {
                itemView = (View) arg;
            }
            if (arg instanceof Integer) {
                position = (int) arg;
            }
            // Integer is itself Serializable, so it is excluded to keep the position out of the
            // payload; a String argument becomes obj, and a null argument matches nothing.
            if (arg instanceof Serializable && !(arg instanceof Integer)) {
                obj = arg;
            }
        }

        // The entries are built and saved before the original method runs, so they reflect the
        // state before the handler changes anything. Without an item view nothing is saved, and
        // the original method still runs.
        if (itemView != null) {
            // An exception thrown while building or saving entries propagates out of the advice,
            // and the intercepted method is then not run.
            statisticsEventAction(joinPoint, obj, adapter, itemView, position);
        }
        //执行原方法
        joinPoint.proceed();
    }

    /**
     *  item的点击事件
     * @param joinPoint
     * @param obj
     * @param adapter
     * @param itemView
     * @param position
     */
    private void statisticsEventAction(ProceedingJoinPoint joinPoint, Object obj, RecyclerView.Adapter adapter,
                                       View itemView, int position) {

        // When the handler is declared on the page class itself, the intercepted object is the
        // page. Any other object, or a static handler with its null target, falls to the context
        // lookup below.
        Object target = joinPoint.getTarget();
        if (target instanceof AnalysisSwipeBackActivity) {
            AnalysisSwipeBackActivity activity = (AnalysisSwipeBackActivity) target;
            // Both a single entry for the position and a list of entries are requested, and each
            // is saved only if non-null, so a page may supply one, both or neither; the list
            // lookup gets no position.
            CbdAnalysis cbdAnalysis = activity.getItemCodeEntity(obj, adapter, itemView, position);
            if (cbdAnalysis != null) {
                AnalysisManager.saveEventActionLog(cbdAnalysis, activity);
            }
            List<CbdAnalysis> cbdAnalysises = activity.getItemCodeEntitys(obj, adapter, itemView);
            if (cbdAnalysises != null) {
                AnalysisManager.saveEventsActionLog(cbdAnalysises, activity);
            }
        } else if (target instanceof AnalysisFragment) {
            AnalysisFragment fragment = (AnalysisFragment) target;

            // Same two lookups, made on the fragment and saved with the fragment's own context.
            CbdAnalysis cbdAnalysis = fragment.getItemCodeEntity(obj, adapter, itemView, position);
            if (cbdAnalysis != null) {
                AnalysisManager.saveEventActionLog(cbdAnalysis, fragment.getContext());
            }

            List<CbdAnalysis> cbdAnalysises = fragment.getItemCodeEntitys(obj, adapter, itemView);
            if (cbdAnalysises != null) {
                AnalysisManager.saveEventsActionLog(cbdAnalysises, fragment.getContext());
            }
        } else {

            //外部获取不到操作页面的点击事件
            Context context = itemView.getContext();
            // Only item views whose context is one of the two analysis activity types are
            // recorded; other contexts save nothing.
            if (itemView instanceof View) {
               if (context instanceof AnalysisSwipeBackActivity || context instanceof AnalysisActivity) {
                   requestEventAction(context, obj, adapter, itemView, position);
               }
            }
        }
    }

    /**
     * 通过 context 所在页面（或其 Fragment）获取并保存 item 点击事件
     *
     * @param context
     * @param obj
     * @param adapter
     * @param itemView
     * @param position
     */
    private void requestEventAction(Context context, Object obj, RecyclerView.Adapter adapter, View itemView, int position) {

        if (context instanceof AnalysisActivity) {
            AnalysisActivity activity = (AnalysisActivity) context;
            AnalysisFragment fragment = activity.getBaseFragment();
            // A base fragment, when present, takes over both lookups and the activity is not
            // asked; entries are still saved with the activity context passed in.
            if (fragment != null) {

                CbdAnalysis cbdAnalysis = fragment.getItemCodeEntity(obj, adapter, itemView, position);
                if (cbdAnalysis != null) {
                    AnalysisManager.saveEventActionLog(cbdAnalysis, context);
                }

                List<CbdAnalysis> cbdAnalysises = fragment.getItemCodeEntitys(obj, adapter, itemView);
                if (cbdAnalysises != null) {
                    AnalysisManager.saveEventsActionLog(cbdAnalysises, context);
                }
            } else {
                CbdAnalysis cbdAnalysis = activity.getItemCodeEntity(obj, adapter, itemView, position);
                if (cbdAnalysis != null) {
                    AnalysisManager.saveEventActionLog(cbdAnalysis, context);
                }

                List<CbdAnalysis> cbdAnalysises = activity.getItemCodeEntitys(obj, adapter, itemView);
                if (cbdAnalysises != null) {
                    AnalysisManager.saveEventsActionLog(cbdAnalysises, context);
                }
            }
        } else if (context instanceof AnalysisSwipeBackActivity) {
            AnalysisSwipeBackActivity activity = (AnalysisSwipeBackActivity) context;
            AnalysisFragment fragment          = activity.getBaseFragment();
            if (fragment != null) {

                CbdAnalysis cbdAnalysis = fragment.getItemCodeEntity(obj, adapter, itemView, position);
                if (cbdAnalysis != null) {
                    AnalysisManager.saveEventActionLog(cbdAnalysis, context);
                }

                List<CbdAnalysis> cbdAnalysises = fragment.getItemCodeEntitys(obj, adapter, itemView);
                if (cbdAnalysises != null) {
                    AnalysisManager.saveEventsActionLog(cbdAnalysises, context);
                }
            } else {

                CbdAnalysis cbdAnalysis = activity.getItemCodeEntity(obj, adapter, itemView, position);
                if (cbdAnalysis != null) {
                    AnalysisManager.saveEventActionLog(cbdAnalysis, context);
                }

                List<CbdAnalysis> cbdAnalysises = activity.getItemCodeEntitys(obj, adapter, itemView);
                if (cbdAnalysises != null) {
                    AnalysisManager.saveEventsActionLog(cbdAnalysises, context);
                }
            }
        }
    }

    @Pointcut(POINTCUT_METHOD)
    public void itemAnnotatedWithClickTrace(){}


    /**
     * Holds the single aspect instance; stays null if construction in the static initializer
     * failed.
     */
    public static RecyclerAspect ajc$perSingletonInstance = null;

    /**
     * Throws NoAspectBoundException carrying the stored construction failure while no instance
     * exists.
     */
    public static RecyclerAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.galnovel.statistics.aop.aspect.RecyclerAspect",
                                             initFailureCause);
        }
        return ajc$perSingletonInstance;
    }
    private static Throwable initFailureCause;

    static
    {
        try
        {
            // Runs once at class load; a construction failure is stored rather than rethrown, so
            // the class still loads.
            postClinit();
        }
        catch (Throwable throwable)
        {
            initFailureCause = throwable;
        }
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new RecyclerAspect();
    }
}
