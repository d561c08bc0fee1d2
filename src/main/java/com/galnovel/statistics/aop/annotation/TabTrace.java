package com.galnovel.statistics.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * tab 切换统计, 由 TabAspect 织入
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface TabTrace {
}
