/*
 * Records analytics entries for clicks on views and TabLayout tabs by wrapping every method marked
 * with the ClickTrace annotation. The around advice scans the call's arguments for a tab, a view
 * and a payload, and drops rapid repeat clicks on a view. It saves any entry the hosting page
 * returns through AnalysisManager, then runs the intercepted method. View clicks query the page
 * with the payload and view, and tab clicks with the tab's text. The page is the intercepted
 * object when that is an analysis activity or fragment, otherwise it is found from a view's
 * context, preferring the activity's base fragment.
 */
package com.galnovel.statistics.aop.aspect;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;

import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.SingleClick;
import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.activity.AnalysisSwipeBackActivity;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.fragment.AnalysisFragment;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class TraceAspect {
    // 切入点为 annotation 包的 ClickTrace 注解
    // 所有被 ClickTrace 注释的方法会在编译期被织入环绕通知
    private static final String POINTCUT_METHOD =
            "execution(@com.galnovel.statistics.aop.annotation.ClickTrace * *(..))";

    /** #过度方法执行 */
    @Around("methodAnnotatedWithClickTrace()")
    public void weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {

        // 注解中方法参数
        Object[] args = joinPoint.getArgs();

        Object obj = null;
        View triggerView = null;
        TabLayout.Tab tab = null;

        // The loop stops at the first tab, but arguments before it can still set the view and
        // payload, and a view found that way takes precedence over the tab below; without a tab
        // the last matching view and payload win.
        for (Object arg : args) {

            if (arg instanceof TabLayout.Tab) {
                tab = (TabLayout.Tab) arg;
                break;
            }
            if (arg instanceof View) {
                triggerView = (View) arg;
            }
            // Boxed numbers count as payload here, so args (view, 5) give obj 5; a null argument
            // matches neither test.
            if (arg instanceof Serializable || isPrimitive(arg)) {
                obj = arg;
            }
        }

        if (triggerView != null) {
            // On a fast repeat click the advice returns at once, so no entry is saved and the
            // intercepted method does not run.
            if (SingleClick.isFastDoubleClick(triggerView)) {
                return;
            }
            // The entry is saved before the handler runs; an exception while building or saving
            // propagates and the handler is skipped.
            statisticsEventAction(joinPoint, obj, triggerView);
            //执行原方法
            joinPoint.proceed();
        } else if (tab != null) {
            // Same order for tabs: the entry is looked up by tab text before the handler runs.
            statisticsTabNameEventAction(joinPoint, tab);
            //执行原方法
            joinPoint.proceed();
        } else {
            //执行原方法
            joinPoint.proceed();
        }
    }

    private boolean isPrimitive(Object objs) {
        try {
            // Boxed primitive classes expose a public static TYPE field holding the primitive
            // class, e.g. Integer.TYPE is int, giving true. Classes without that field throw and
            // give false, as does a null argument through its failed getClass call.
            Class aClass = (Class) objs.getClass().getField("TYPE").get(null);
            return aClass.isPrimitive();
        } catch (Exception e) {
            return false;
        }
    }

    private void statisticsTabNameEventAction(ProceedingJoinPoint joinPoint, TabLayout.Tab tab) {
        Object target = joinPoint.getTarget();
        // Read once and null when the tab has no text; each page branch below returns without
        // saving when it is null or empty.
        String text = tab.getText() == null ? null : tab.getText().toString();
        Logger.e("staticticsEventAction 执行监听事件" + joinPoint.getTarget().getClass().getName());
        // AnalysisSwipeBackActivity is tested first, so a target matching both activity types is
        // handled as the swipe-back type.
        if (target instanceof AnalysisSwipeBackActivity) {
            AnalysisSwipeBackActivity activity = (AnalysisSwipeBackActivity) target;
            if (TextUtils.isEmpty(text)) return;
            CbdAnalysis cbdAnalysis = activity.getCodeParams(text);
            if (cbdAnalysis != null) {
                AnalysisManager.saveEventActionLog(cbdAnalysis, activity);
            }
        } else if (target instanceof AnalysisActivity) {
            AnalysisActivity activity = (AnalysisActivity) target;
            if (TextUtils.isEmpty(text)) return;
            CbdAnalysis cbdAnalysis = activity.getCodeParams(text);
            if (cbdAnalysis != null) {
                AnalysisManager.saveEventActionLog(cbdAnalysis, activity);
            }
        } else if (target instanceof AnalysisFragment) {
            AnalysisFragment fragment = (AnalysisFragment) target;
            if (TextUtils.isEmpty(text)) return;
            CbdAnalysis cbdAnalysis = fragment.getCodeParams(text);
            if (cbdAnalysis != null) {
                AnalysisManager.saveEventActionLog(cbdAnalysis, fragment.getContext());
            }
        } else {

            //外部获取不到操作页面的点击事件
            Object widget = tab.getCustomView();
            // Outside a page, the page is reached through the tab's custom view; a tab without one
            // records nothing.
            if (widget instanceof View) {
                Context context = ((View) widget).getContext();
               if (context instanceof AnalysisSwipeBackActivity
                       || context instanceof AnalysisActivity) {
                   // The empty-text check is repeated inside requestNameEventAction, since this
                   // path skips the checks in the branches above.
                   requestNameEventAction(text, context);
               }
            }
        }
    }

    /**
     * Same dispatch as the tab variant, but the page builds the entry from the payload and clicked
     * view, with no empty check, so obj may be null.
     */
    private void statisticsEventAction(ProceedingJoinPoint joinPoint, Object obj, View itemView) {
        Object target = joinPoint.getTarget();
        Logger.e("staticticsEventAction 执行监听事件" + joinPoint.getTarget().getClass().getName());
        if (target instanceof AnalysisSwipeBackActivity) {
            AnalysisSwipeBackActivity activity = (AnalysisSwipeBackActivity) target;
            CbdAnalysis cbdAnalysis = activity.getCodeParams(obj, itemView);
            if (cbdAnalysis != null) {
                AnalysisManager.saveEventActionLog(cbdAnalysis, activity);
            }
        } else if (target instanceof AnalysisActivity) {
            AnalysisActivity activity =  (AnalysisActivity) target;
            CbdAnalysis cbdAnalysis = activity.getCodeParams(obj, itemView);
            if (cbdAnalysis != null) {
                AnalysisManager.saveEventActionLog(cbdAnalysis, activity);
            }
        } else if (target instanceof AnalysisFragment) {
            AnalysisFragment fragment = (AnalysisFragment) target;
            CbdAnalysis cbdAnalysis = fragment.getCodeParams(obj, itemView);
            if (cbdAnalysis != null) {
                AnalysisManager.saveEventActionLog(cbdAnalysis, fragment.getContext());
            }
        } else {

            //外部获取不到操作页面的点击事件
            Context context = itemView.getContext();
            // Clicks in views whose context is not one of the two analysis activity types save
            // nothing.
            if (context instanceof AnalysisSwipeBackActivity
                    || context instanceof AnalysisActivity) {
                requestEventAction(obj, itemView, context);
            }
        }
    }

    /**
     * 通过 context 所在页面（或其 Fragment）获取并保存点击事件
     *
     * @param obj
     * @param itemView
     * @param context
     */
    private void requestEventAction(Object obj, View itemView, Context context) {

        itemView.getId();
        if (context instanceof AnalysisActivity) {
            AnalysisActivity activity = (AnalysisActivity) context;
            AnalysisFragment fragment = activity.getBaseFragment();
            // A base fragment, when present, takes over the lookup and the activity is not asked;
            // the entry is still saved with the activity context.
            if (fragment != null) {
                CbdAnalysis cbdAnalysis = fragment.getCodeParams(obj, itemView);
                if (cbdAnalysis != null) {
                    AnalysisManager.saveEventActionLog(cbdAnalysis, context);
                }
            } else {
                CbdAnalysis cbdAnalysis = activity.getCodeParams(obj, itemView);
                if (cbdAnalysis != null) {
                    AnalysisManager.saveEventActionLog(cbdAnalysis, context);
                }
            }
        } else if (context instanceof AnalysisSwipeBackActivity) {
            AnalysisSwipeBackActivity activity = (AnalysisSwipeBackActivity) context;
            AnalysisFragment fragment          = activity.getBaseFragment();
            if (fragment != null) {
                CbdAnalysis cbdAnalysis = fragment.getCodeParams(obj, itemView);
                if (cbdAnalysis != null) {
                    AnalysisManager.saveEventActionLog(cbdAnalysis, context);
                }
            } else {
                CbdAnalysis cbdAnalysis = activity.getCodeParams(obj, itemView);
                if (cbdAnalysis != null) {
                    AnalysisManager.saveEventActionLog(cbdAnalysis, context);
                }
            }
        }
    }

    /**
     * 通过 context 所在页面（或其 Fragment）按 Tab 名称获取并保存点击事件
     *
     * @param tabText
     * @param context
     */
    private void requestNameEventAction(String tabText, Context context) {
        if (TextUtils.isEmpty(tabText)) return;

        // Mirrors requestEventAction, looking up by tab text instead of payload and view.
        if (context instanceof AnalysisActivity) {
            AnalysisActivity activity = (AnalysisActivity) context;
            AnalysisFragment fragment = activity.getBaseFragment();
            if (fragment != null) {
                CbdAnalysis cbdAnalysis = fragment.getCodeParams(tabText);
                if (cbdAnalysis != null) {
                    AnalysisManager.saveEventActionLog(cbdAnalysis, context);
                }
            } else {
                CbdAnalysis cbdAnalysis = activity.getCodeParams(tabText);
                if (cbdAnalysis != null) {
                    AnalysisManager.saveEventActionLog(cbdAnalysis, context);
                }
            }
        } else if (context instanceof AnalysisSwipeBackActivity) {
            AnalysisSwipeBackActivity activity = (AnalysisSwipeBackActivity) context;
            AnalysisFragment fragment          = activity.getBaseFragment();
            if (fragment != null) {
                CbdAnalysis cbdAnalysis = fragment.getCodeParams(tabText);
                if (cbdAnalysis != null) {
                    AnalysisManager.saveEventActionLog(cbdAnalysis, context);
                }
            } else {
                CbdAnalysis cbdAnalysis = activity.getCodeParams(tabText);
                if (cbdAnalysis != null) {
                    AnalysisManager.saveEventActionLog(cbdAnalysis, context);
                }
            }
        }
    }

    @Pointcut(POINTCUT_METHOD)
    public void methodAnnotatedWithClickTrace(){}



    /**
     * Holds the single instance; stays null when construction in the static initializer failed.
     */
    public static TraceAspect ajc$perSingletonInstance = null;

    /**
     * Throws NoAspectBoundException carrying that failure while no instance exists.
     */
    public static TraceAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.galnovel.statistics.aop.aspect.TraceAspect",
                                             initFailureCause);
        }
        return ajc$perSingletonInstance;
    }
    private static Throwable initFailureCause;

    static {
        try {
            // Construction runs once at class load; a failure is stored rather than rethrown, so
            // the class still loads.
            postClinit();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    /**
     * Lets callers check for the instance without the exception aspectOf throws.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new TraceAspect();
    }
}
