package com.galnovel.statistics.bean;

import android.content.Context;

/**
 * 带 ViewTrace 注解的方法的参数: 埋点元素和它所在的页面
 */
public class StatisticParams {
    /**
     * 埋点元素, 为空时不记录
     */
    public String elementId;
    /**
     * 所在页面, 切面的目标不是页面时用它找到页面
     */
    public Context context;
}
