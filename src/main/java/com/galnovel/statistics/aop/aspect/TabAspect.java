/*
 * Wraps every method marked with the TabTrace annotation so that the method runs first and a fixed
 * error-level log line follows; nothing is saved. A single instance, created when the class loads,
 * is returned by aspectOf.
 */
package com.galnovel.statistics.aop.aspect;

import com.orhanobut.logger.Logger;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class TabAspect {
    // 切入点为 annotation 包的 TabTrace 注解
    // 所有被 TabTrace 注释的方法会在编译期被织入环绕通知
    private static final String POINTCUT_METHOD =
            "execution(@com.galnovel.statistics.aop.annotation.TabTrace * *(..))";

    /** #过度方法执行 */
    @Around("methodAnnotatedWithClickTrace()")
    public void weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {

        //执行原方法
        joinPoint.proceed();
        // Reached only when the intercepted method returns normally; if it throws, the exception
        // propagates and nothing is logged.
        Logger.e("LogReportApi: TabAspect weaveJoinPoint");
    }

    @Pointcut(POINTCUT_METHOD)
    public void methodAnnotatedWithClickTrace(){}


    public static TabAspect ajc$perSingletonInstance = null;
    
    /**
     * Throws NoAspectBoundException with the stored construction failure while no instance exists.
     */
    public static TabAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.galnovel.statistics.aop.aspect.TabAspect",
                                             initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    private static Throwable initFailureCause;

    static {
        try {
            postClinit();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new TabAspect();
    }
}
